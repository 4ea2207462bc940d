// Stand-in for the JPush SDK's CmdMessage: the result of a push command (no content here).
package cn.jpush.android.api;

public class CmdMessage {
}
