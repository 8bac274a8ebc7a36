/* Stand-in for the native library libcmcc_rusteze.so that the game loads: it holds no code the Java side calls. */
int cmcc_rusteze_loaded = 1;
