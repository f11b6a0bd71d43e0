/* Stand-in for the game's native side, not the game: each native that GameActivity calls prints what the game was told. */
#include <jni.h>
#include <stdio.h>

static void told(const char *what)
{
	printf("game told: %s\n", what);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_dallerel_zmxxl_GameActivity_APIBuyItemSuccess(JNIEnv *env, jclass cls, jstring userId, jstring productId)
{
	told("APIBuyItemSuccess");
}

JNIEXPORT void JNICALL Java_com_dallerel_zmxxl_GameActivity_APIBuyItemFail(JNIEnv *env, jclass cls)
{
	told("APIBuyItemFail");
}

JNIEXPORT void JNICALL Java_com_dallerel_zmxxl_GameActivity_SetGuideGiftShow(JNIEnv *env, jclass cls, jint on)
{
	told(on ? "SetGuideGiftShow(1)" : "SetGuideGiftShow(0)");
}
