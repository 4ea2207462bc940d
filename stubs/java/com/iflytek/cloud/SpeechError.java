// Stand-in for the iFlytek SDK's SpeechError: an error of a speech session.
package com.iflytek.cloud;

public class SpeechError {
}
