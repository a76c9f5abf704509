// Stand-in for Flutter's io.flutter.embedding.android.FlutterView (the Flutter embedding is not
// served): a plain FrameLayout, so the session-capture SDK's Flutter branch can be taken.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }
}
