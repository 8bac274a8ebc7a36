/* Stand-in for the native library libidentifyapp.so that the game loads: it holds no code the Java side calls. */
int identifyapp_loaded = 1;
