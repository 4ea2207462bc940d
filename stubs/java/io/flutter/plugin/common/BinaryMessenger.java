// Stand-in for Flutter's BinaryMessenger: keeps each channel's handler and the calls sent to the Flutter page, for code playing that page.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sentCalls = new HashMap<>();

    public MethodChannel.MethodCallHandler handlerOf(String channel) {
        return handlers.get(channel);
    }

    public List<MethodCall> callsSentTo(String channel) {
        return sentCalls.computeIfAbsent(channel, name -> new ArrayList<>());
    }

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }
}
