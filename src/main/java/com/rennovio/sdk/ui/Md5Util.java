/*
 * Computes the MD5 digest of a string as lowercase hex. One MessageDigest is shared by all calls,
 * and both public paths into it are synchronized on the class.
 */
package com.rennovio.sdk.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Md5Util {

	protected static MessageDigest digest = null;

	protected static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	static {
		Md5Util.initDigest();
	}

	public synchronized static String md5(String value) {
		Md5Util.initDigest();
		// getBytes with no charset argument uses the platform default encoding, so the hash
		// depends on that encoding.
		byte[] data = value.getBytes();
		return Md5Util.digestBytes(data);
	}

	private synchronized static String digestBytes(byte[] data) {
		Md5Util.initDigest();

		Md5Util.digest.update(data);
		byte[] digestbyte = Md5Util.digest.digest();
		int scount = 0;
		int outlen = digestbyte.length * 2;

		StringBuffer sb = new StringBuffer(outlen);
		while (scount < digestbyte.length) {
			int c = digestbyte[scount];

			// The byte is sign-extended to an int; masking before the shift keeps both indexes in
			// 0 to 15, so 0xAB gives 'a' then 'b'.
			char bit1 = Md5Util.HEX_DIGITS[(c & 0xF0) >> 4];
			char bit2 = Md5Util.HEX_DIGITS[c & 0x0F];

			sb.append(bit1);
			sb.append(bit2);

			scount++;
		}
		return sb.toString();
	}

	private static void initDigest() {
		if (Md5Util.digest == null) {
			try {
				Md5Util.digest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
			}
		}
	}

}
