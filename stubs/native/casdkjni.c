/* Stand-in for the native library libcasdkjni.so that the game loads: it holds no code the Java side calls. */
int casdkjni_loaded = 1;
