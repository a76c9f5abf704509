/*
 * Static helpers shared across capture: string tests and formatting, URL encoding, display metrics
 * and pixel conversion, colour strings, and queries on views, their contexts, ids and drawables.
 * Display metrics come from the agent's context when it has one, and otherwise from the system
 * resources.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.Shader;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for strings, sizes, views and resources.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank, unlike in isEmpty.
        return value == null || value.trim().isEmpty();
    }

    public static boolean hasBlank(String[] values) {
        // values must not be null; a single blank element is enough to return true.
        for (String value : values) {
            if (isBlank(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInteger(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            // Surrounding spaces are allowed. Values outside the int range, such as "3000000000",
            // give false.
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Every group of the first match of pattern in text, in order; empty when nothing matches. */
    public static List<String> matchGroups(String text, String pattern) {
        List<String> groups = new ArrayList<>();
        // The pattern is compiled again on every call.
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        if (matcher.find()) {
            // Groups that took no part in the match are skipped, so positions in the result can
            // shift: pattern (a)?(b) on "b" gives just ["b"].
            for (int i = 1; i <= matcher.groupCount(); i++) {
                if (matcher.group(i) != null) {
                    groups.add(matcher.group(i));
                }
            }
        }
        return groups;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** name=value pairs joined by '&', names and values URL-encoded. */
    public static String toQueryString(Map<String, Object> params) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (out.length() > 0) {
                out.append('&');
            }
            // Null values become empty strings, and URLEncoder writes spaces as '+': {q: "a b", x:
            // null} gives q=a+b&x=.
            out.append(encode(entry.getKey())).append('=')
                    .append(encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue())));
        }
        return out.toString();
    }

    public static String encode(String value) {
        try {
            // A null value throws inside encode and is returned as null by the catch.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static byte[] toBytes(String value) {
        // null gives an empty array rather than an exception.
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        // The maker is left out when the model already starts with it, ignoring case: maker "Acme"
        // with model "Acme X1" gives "Acme X1", and with model "X1" gives "Acme X1".
        return model.toLowerCase().startsWith(maker.toLowerCase()) ? model : maker + " " + model;
    }

    private static DisplayMetrics metrics() {
        Context context = Agent.getInstance().getContext();
        // Without an agent context, the system display metrics are used, which still give density
        // and screen size.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** Device pixels to CSS pixels (density-independent), rounded. */
    public static int roundPx(double px) {
        float density = metrics().density;
        // 300 device px at density 2.0 give 150. Math.round rounds halves up, so 3 px at density 2
        // gives 2. A density that is zero or less counts as 1.
        return (int) Math.round(px / (density > 0 ? density : 1f));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** #rrggbb, or rgba(...) when not opaque. */
    public static String colorHex(int color) {
        // The unsigned shift keeps alpha in the range 0..255: 0x80ff0000 gives alpha 128.
        int alpha = (color >>> 24) & 0xff;
        if (alpha == 0xff) {
            // Opaque colours drop the alpha byte: 0xff336699 gives #336699.
            return String.format("#%06x", color & 0xffffff);
        }
        return toColorString(color);
    }

    public static String toColorString(int color) {
        // Locale.US keeps the decimal separator a '.': 0x80ff0000 gives rgba(255,0,0,0.50).
        return String.format(java.util.Locale.US, "rgba(%d,%d,%d,%.2f)", (color >> 16) & 0xff, (color >> 8) & 0xff,
                color & 0xff, ((color >>> 24) & 0xff) / 255f);
    }

    public static boolean contains(String value, Collection<String> list) {
        return value != null && list != null && list.contains(value);
    }

    public static boolean equalsAny(String value, String... others) {
        for (String other : others) {
            // A null value never matches, not even a null in others.
            if (value != null && value.equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** Whether name matches pattern as a regex, or equals it when the pattern is not one. */
    public static boolean matches(String name, String pattern) {
        if (name == null || pattern == null) {
            return false;
        }
        try {
            // equals is tried first, so a literal name matches even when the pattern has regex
            // characters or is not a valid regex. Otherwise the regex must match the whole name,
            // and an invalid pattern throws PatternSyntaxException, which is caught and gives
            // false.
            return name.equals(pattern) || name.matches(pattern);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean matchesAny(String name, Collection<String> patterns) {
        // patterns must not be null; an empty collection gives false.
        for (String pattern : patterns) {
            if (matches(name, pattern)) {
                return true;
            }
        }
        return false;
    }

    public static void clearAll(Collection<?>... lists) {
        for (Collection<?> list : lists) {
            // Null collections among the arguments are skipped.
            if (list != null) {
                list.clear();
            }
        }
    }

    /** The same number of '*' as the text has characters, spaces kept. */
    public static String redact(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // "ab cd" becomes "** **". Length is counted in chars, so a surrogate pair gives two
            // stars.
            out.append(Character.isWhitespace(c) ? c : '*');
        }
        return out.toString();
    }

    public static int hashOf(CharSequence text) {
        // Hashes the string form, so equal text in different CharSequence types gives the same
        // value; null gives 0.
        return text == null ? 0 : text.toString().hashCode();
    }

    public static boolean isFloat(Object value) {
        return value instanceof Float;
    }

    /** The activity a view's context belongs to, unwrapping context wrappers. */
    public static Activity getActivity(View view) {
        Context context = view != null ? view.getContext() : null;
        // Walks down through getBaseContext until it finds an Activity. A context that is not a
        // ContextWrapper ends the walk, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The view's id resource name, "" when it has none. */
    public static String idNameOf(View view) {
        // NO_ID returns "" at once. An id with no resource entry, such as one from
        // View.generateViewId, throws NotFoundException and also gives "".
        if (view == null || view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The id name of the view, else its class name. */
    public static String getViewName(View view) {
        String name = idNameOf(view);
        // A view with no id whose class is LinearLayout gives "LinearLayout"; a null view gives
        // "".
        return isEmpty(name) && view != null ? view.getClass().getSimpleName() : name;
    }

    /** The text a view shows: a text view's text, else its content description. */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A view that is not a TextView falls back to its content description. A null view, or
            // a view with no text, gives "".
            return text != null ? text.toString() : "";
        }
        CharSequence description = view != null ? view.getContentDescription() : null;
        return description != null ? description.toString() : "";
    }

    public static Drawable getInnerDrawable(LayerDrawable drawable) {
        // Returns the top layer, the one drawn last; a layer drawable with no layers gives null.
        return drawable.getNumberOfLayers() > 0 ? drawable.getDrawable(drawable.getNumberOfLayers() - 1) : null;
    }

    /** The padding the drawable asks for (an inset drawable's insets). */
    public static Rect getPadding(Drawable drawable) {
        Rect padding = new Rect();
        if (drawable != null) {
            // Drawable.getPadding fills the rect; a null drawable leaves all four edges at 0.
            drawable.getPadding(padding);
        }
        return padding;
    }

    public static boolean isValidRect(Rect rect) {
        // The rect counts as valid when any edge is nonzero, whatever its width or height.
        return rect != null && (rect.left != 0 || rect.top != 0 || rect.right != 0 || rect.bottom != 0);
    }

    /** A layered background whose first layer is a repeated bitmap. */
    public static boolean isTiled(Drawable drawable) {
        if (drawable instanceof LayerDrawable && ((LayerDrawable) drawable).getNumberOfLayers() > 0) {
            Drawable first = ((LayerDrawable) drawable).getDrawable(0);
            // Only the horizontal tile mode is checked.
            return first instanceof BitmapDrawable && ((BitmapDrawable) first).getTileModeX() == Shader.TileMode.REPEAT;
        }
        return false;
    }

    public static boolean isReactView(Object view) {
        // Compat.reactNative is tested first, and && short-circuits, so the React class literal is
        // evaluated only when that flag is set.
        return Compat.reactNative && view != null
                && com.facebook.react.views.view.ReactViewGroup.class.isAssignableFrom(view.getClass());
    }

    /** A view still on screen that can take the next touch. */
    public static boolean isReusable(View view) {
        // isShown also requires every ancestor to be visible.
        return view != null && view.isAttachedToWindow() && view.isShown();
    }

    public static int childX(View view) {
        // Layout position within the parent; getLeft does not include translation.
        return view.getLeft();
    }

    public static int childY(View view) {
        return view.getTop();
    }

    public static int getExtraWidth(View view) {
        // Horizontal padding, the width a view adds around its content.
        return view.getPaddingLeft() + view.getPaddingRight();
    }

    public static int getExtraHeight(View view) {
        return view.getPaddingTop() + view.getPaddingBottom();
    }

    /** The first child of a content frame, the view the screen's layout put there. */
    public static View resolveContentView(View view) {
        // A content frame with no children is returned as it is.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            return ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }

    /** The hash of the window root the content view sits in. */
    public static int rootHash(View content) {
        View root = content != null ? content.getRootView() : null;
        // The root's identity hash as an int; a null view gives 0.
        return root != null ? root.hashCode() : 0;
    }
}
