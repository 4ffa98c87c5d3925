// Stand-in for Crashlytics (the Fabric crash-reporting kit), which no registry this build uses
// serves. The app only passes an instance to Fabric.with; it reports nowhere.
package com.crashlytics.android;

public class Crashlytics {
}
