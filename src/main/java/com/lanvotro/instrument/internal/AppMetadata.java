/*
 * Gathers the host app's version name, version code, package name and label once at construction,
 * and serves them with fixed SDK build constants through the AppInfoProvider getters. The
 * constructor looks up the app's own package in the PackageManager. If the package is not found,
 * it rethrows as a RuntimeException, so construction fails. The label is computed once, while the
 * feature-flag array is rebuilt on every call.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Date;

import org.json.JSONArray;

public final
class AppMetadata implements AppInfoProvider
{
	private final String versionName;

	private final String versionCode;

	private final String appKey;

	private final String packageName;

	private final String appLabel;

	public
	AppMetadata(Context context)
	{
		PackageInfo info;

		try
		{
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException error) { throw new RuntimeException(error); }

		// Each package field falls back to an empty string when no PackageInfo is returned.
		versionName = info != null ? info.versionName : "";
		versionCode = info != null ? Integer.toString(info.versionCode) : "";
		packageName = info != null ? info.packageName : "";
		appKey = BuildConstants.appKey;
		appLabel = readAppLabel(context);
	}

	private static
	String readAppLabel(Context context)
	{
		String label = "";

		try
		{
			ApplicationInfo info = context.getApplicationInfo();
			// A labelRes of 0 means there is no string resource, so the plain nonLocalizedLabel is
			// used instead; any exception leaves the label empty.
			if (info.labelRes == 0)
			{
				label = info.nonLocalizedLabel.toString();
			}
			else
			{
				label = context.getApplicationContext().getString(info.labelRes);
			}
		}
		catch (Exception ignore) { }

		// The pattern must match the whole label, and the empty string passes; for example, "My
		// App!" is kept, while "Café" becomes "App" because é is outside the allowed set.
		return label.matches("^[a-zA-Z_0-9 \\- \\! \\( \\) \\? \\:]*") ? label : "App";
	}

	@Override
	public final
	String getSdkVersion() { return "2.8.1"; }

	@Override
	public final
	String getSdkBuild() { return Integer.toString(148); }

	@Override
	public final
	String getCommitHash() { return "d0084a7a"; }

	@Override
	public final
	String getBuildTimestamp() { return "1748886017"; }

	@Override
	public final
	String getDisplayVersion() { return !BuildConstants.isDebug ? "2.8.1" : appKey; }

	@Override
	public final
	String getBuildInfo()
	{
		// The stored timestamp is in seconds, and Date expects milliseconds; Date.toString then
		// formats it in the device's default time zone.
		long millis = Long.parseLong("1748886017") * 1000L;
		Date date = new Date(millis);

		return "d0084a7a " + date.toString() + " release";
	}

	@Override
	public final
	String getAppKey() { return appKey; }

	@Override
	public final
	String getAppVersionName() { return versionName; }

	@Override
	public final
	String getAppVersionCode() { return versionCode; }

	@Override
	public final
	String getPackageName() { return packageName; }

	@Override
	public final
	String getAppLabel() { return appLabel; }

	@Override
	public final
	JSONArray getFeatureFlags()
	{
		JSONArray flags = new JSONArray();

		flags.put("a");

		// The array therefore holds one entry, or two when an app key is set.
		if (!StringUtils.isEmpty(BuildConstants.appKey)) { flags.put("f"); }

		return flags;
	}
}
