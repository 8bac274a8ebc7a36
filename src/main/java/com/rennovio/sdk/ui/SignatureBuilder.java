/*
 * Builds a signature string from the input using two MD5 passes, a salt, and a per-character mix
 * that maps each character into the range a–z or 0–9.
 */
package com.rennovio.sdk.ui;

final class SignatureBuilder {

	public static String computeSignature(String in) {
		String out = Md5Util.md5(in).toLowerCase();
		int len = out.length();
		long mixed = 0;
		for (int i = 0; i < len; i++) {
			// Each hex character's code is written in binary and read back as a decimal number.
			// Example: 'a' is 97, which becomes "1100001", then 1100001, shifted to 2200002, times
			// 4321 gives 9506208642.
			mixed += (Integer.parseInt(Integer.toBinaryString(out.charAt(i))) << 1) * 4321L;
		}
		String mixed2 = Md5Util.md5("YOUR_SIGN_SALT" + mixed);
		len = mixed2.length();
		StringBuffer finalval = new StringBuffer();
		for (int i = 0; i < len; i++) {
			long move = i % 7L;
			long mixed3 = Integer.parseInt(Integer.toBinaryString(mixed2.charAt(i))) << move;
			// For positions other than multiples of 7 the shift makes mixed3 even. Those positions
			// always use the digits-first alphabet.
			boolean upper = mixed3 % 2L == 1L;
			String en = "abcdefghijklmnopqrstuvwxyz";
			String num = "0123456789";
			String rule = "";
			if (upper) {
				rule = en + num;
			} else {
				rule = num + en;
			}
			 finalval.append(rule.charAt((int)(mixed3 % 36)));
		}
		return finalval.toString();
	}
}
