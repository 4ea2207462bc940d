// Stand-in for the Flutter embedding's FlutterActivityLaunchConfigs: the background modes a Flutter screen can be launched with.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {

    public enum BackgroundMode {
        opaque,
        transparent
    }
}
