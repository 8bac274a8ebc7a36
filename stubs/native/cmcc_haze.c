/* Stand-in for the native library libcmcc_haze.so that the game loads: it holds no code the Java side calls. */
int cmcc_haze_loaded = 1;
