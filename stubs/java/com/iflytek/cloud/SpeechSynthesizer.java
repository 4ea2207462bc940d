// Stand-in for the iFlytek SDK's SpeechSynthesizer: hands the text on to android.speech.tts.TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final TextToSpeech tts;
    private final Map<String, String> parameters = new HashMap<>();
    private int utterances;

    private SpeechSynthesizer(Context context, InitListener listener) {
        tts = new TextToSpeech(context, status -> listener.onInit(status == TextToSpeech.SUCCESS ? 0 : status));
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    /**
     * The listener is ignored and the values from setParameter are never applied, so no
     * SynthesizerListener event fires, unlike in the iFlytek SDK.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(++utterances));
        return result == TextToSpeech.SUCCESS ? 0 : result;
    }
}
