/*
 * Answers type questions about views and objects without linking to optional frameworks.
 * Availability flags are probed once, at class initialization, with Class.forName. isA then
 * compares class names up the superclass chain, so no framework class is ever referenced directly.
 * Other checks use simple-name patterns, reflection for a mask method, or plain Android APIs.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Probes for the view types and frameworks the capture treats apart. Classes of optional
 * frameworks are matched by name, so the probes work whether or not those frameworks are in the app.
 */
public final class Compat {
    /**
     * Evaluated once, when Compat is first used. When a flag is false, the Compose and fragment
     * checks below return false without walking any classes.
     */
    public static final boolean composeAvailable = classExists("androidx.compose.ui.node.LayoutNode");
    public static final boolean fragmentsAvailable = classExists("androidx.fragment.app.FragmentActivity");
    public static final boolean reactNative = classExists("com.facebook.react.views.view.ReactViewGroup");
    /**
     * Starts equal to reactNative but can be changed at run time.
     */
    public static volatile boolean reactEnabled = reactNative;

    /** Bit of the node flags: the view declares its own mask/encrypt/unmask methods. */
    public static final int FLAG_SELF_MASKING = 1;

    private Compat() {
    }

    private static boolean classExists(String name) {
        try {
            // Passing false tells Class.forName not to run the class's static initializers. Any
            // Throwable, such as NoClassDefFoundError, counts as the class being absent.
            Class.forName(name, false, Compat.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether the class or one of its superclasses has this name. */
    private static boolean isA(Object o, String className) {
        if (o == null) {
            return false;
        }
        // Walks superclasses only, not interfaces, so a subclass of the named class matches. For
        // example, a class extending FlutterView passes isFlutterView.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCompoundPadding(TextView tv) {
        // Compound padding adds the left drawable and its drawable padding to the plain left
        // padding, so it is larger only when a left drawable is set.
        return tv.getCompoundPaddingLeft() > tv.getPaddingLeft();
    }

    public static boolean hasFlag(int flags) {
        // Only bit 1 counts: flags 3 gives true, and flags 2 gives false.
        return (flags & FLAG_SELF_MASKING) != 0;
    }

    public static boolean isAlertDialog(View view) {
        // Matched by name suffix, so an AlertDialogLayout from any package matches.
        return view != null && view.getClass().getName().endsWith("AlertDialogLayout");
    }

    /** Views that draw a bitmap of their own rather than a background (by simple class name). */
    public static boolean isBitmapClass(String simpleName) {
        // Any simple name containing "Bitmap" counts, for example "MyBitmapView".
        return simpleName != null && (simpleName.equals("SurfaceView") || simpleName.equals("TextureView")
                || simpleName.contains("Bitmap") || simpleName.equals("ReactImageView"));
    }

    /** Views holding their picture in an mBitmap field. */
    public static boolean isBitmapViewClass(String simpleName) {
        return simpleName != null && (simpleName.contains("Bitmap") || simpleName.equals("ReactImageView"));
    }

    /** Views that keep their colours in an int array (gradient views). */
    public static boolean isColorArray(View view) {
        // For example, a class simply named "LinearGradientView" matches.
        return view != null && view.getClass().getSimpleName().contains("Gradient");
    }

    public static boolean isComposeView(Object view) {
        return composeAvailable && isA(view, "androidx.compose.ui.platform.AndroidComposeView");
    }

    public static boolean isFlutterView(View view) {
        return isA(view, "io.flutter.embedding.android.FlutterView");
    }

    public static boolean isFragmentActivity(Activity activity) {
        return fragmentsAvailable && isA(activity, "androidx.fragment.app.FragmentActivity");
    }

    public static boolean isLayoutNode(Object o) {
        return composeAvailable && isA(o, "androidx.compose.ui.node.LayoutNode");
    }

    /** Views that declare their own mask() method. */
    public static boolean isMaskingView(View view) {
        if (view == null) {
            return false;
        }
        try {
            // getDeclaredMethod looks only at the view's own class and at a no-argument mask. A
            // mask inherited from a superclass, or one taking parameters, does not count.
            view.getClass().getDeclaredMethod("mask");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public static boolean isMaterialButton(View view) {
        return isA(view, "com.google.android.material.button.MaterialButton");
    }

    public static boolean isPagerView(View view) {
        return isA(view, "androidx.viewpager.widget.ViewPager") || isA(view, "androidx.viewpager2.widget.ViewPager2");
    }

    /** React Native's own classes, by simple name. */
    public static boolean isReactClass(String simpleName) {
        // Prefix match, so any simple name starting with "React" counts.
        return simpleName != null && simpleName.startsWith("React");
    }

    public static boolean isRecyclerView(View view) {
        return isA(view, "androidx.recyclerview.widget.RecyclerView");
    }

    public static boolean isScrollContainer(Object view) {
        return isA(view, "androidx.core.widget.NestedScrollView") || isA(view, "android.widget.HorizontalScrollView");
    }

    public static boolean isScrollableView(View view) {
        // Vertical only: 1 asks about scrolling down and -1 about scrolling up. A list at its
        // bottom still counts while it can scroll up, and horizontal-only scrollers return false.
        return view != null && (view.canScrollVertically(1) || view.canScrollVertically(-1));
    }

    /** Views that report their own taps (list rows and switches). */
    public static boolean isSelfTracked(View view) {
        // CompoundButton covers check boxes, radio buttons, toggle buttons and
        // android.widget.Switch.
        return view instanceof android.widget.CompoundButton || isSwitchCompat(view);
    }

    public static boolean isSwitchCompat(View view) {
        return isA(view, "androidx.appcompat.widget.SwitchCompat");
    }

    /** Material's TextInputLayout: a container whose label belongs to the field inside it. */
    public static boolean isTextContainer(View view) {
        return isA(view, "com.google.android.material.textfield.TextInputLayout");
    }
}
