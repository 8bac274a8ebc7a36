/*
 * Stand-in for the game's native library libcocos2dcpp.so (the cocos2d-x game itself is not
 * rebuilt): printtest writes, through System.out, a line saying the purchase result reached the game.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_cn_renmezo_hamstermania_HamsterMania_printtest(JNIEnv *env, jclass cls)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jclass printStream = (*env)->GetObjectClass(env, out);
	jmethodID println = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, "printtest: purchase result reached the game"));
}
