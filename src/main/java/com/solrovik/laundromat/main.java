/*
 * Starts the app and builds its screen. onCreate gives the runtime the application context and a
 * BA for this activity, and creates the starter module's alert timers if they do not exist yet.
 * _activity_create then loads the saved options and starts crash reporting. It stacks one
 * ImageView tile per machine in a vertical LinearLayout and pairs each tile with a machine object
 * built from the same index of the three parallel arrays. The static arrays and _machines let
 * other modules reach a machine by its number.
 */
package com.solrovik.laundromat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

// The launcher activity: it starts the runtime and the modules, then shows a tile for each machine.
public class main extends android.app.Activity {
public static BA processBA = null;
public static anywheresoftware.b4a.keywords.Common __c = null;
public static com.solrovik.laundromat.clsoptions _options = null;
public static com.solrovik.laundromat.crashlytics _crashlytics = null;
public static com.solrovik.laundromat.machine[] _machines = null;
// The laundromat's machines: id, type (10 kg, 18 kg or dryer) and name. The index is the machine number.
public static final long[] _machineids = {1001L, 1002L, 1003L};
/**
 * These arrays must hold one entry per machine, in the same order as _machineids, because
 * _machines and the starter's _alerttimers both take their length from _machineids.
 */
public static final int[] _machinetypes = {10, 104, 37};
public static final String[] _machinenames = {"Washer 1 (10 kg)", "Washer 2 (18 kg)", "Dryer 1"};

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// This is stored before any BA is built or any runtime helper runs, so code run below can reach
// the application context.
BA.applicationContext = getApplicationContext();
processBA = new BA(null, this, null, "com.solrovik.laundromat.main");
try {
// The process globals, and with them any alert that is set, outlive the activity.
if (starter._alerttimers == null) starter._process_globals();
_activity_create(true);
} catch (Exception e) {
// A checked exception from any module is rethrown unchecked, so a failed start stops the activity
// instead of leaving half-built statics.
throw new RuntimeException(e);
}
}
public String  _activity_create(boolean _firsttime) throws Exception{
_options = new com.solrovik.laundromat.clsoptions();
_options._initialize(processBA);
_options._read_options();
_crashlytics = new com.solrovik.laundromat.crashlytics();
// The crash reporter receives this activity wrapped as a JavaObject.
_crashlytics._initialize(processBA,AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this));
android.widget.LinearLayout _activity = new android.widget.LinearLayout(this);
_activity.setOrientation(android.widget.LinearLayout.VERTICAL);
setContentView(_activity);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mask = __c.LoadBitmap(__c.File.getDirAssets(),"mask.png");
_machines = new com.solrovik.laundromat.machine[_machineids.length];
for (int _i = 0; _i < _machines.length; _i++) {
anywheresoftware.b4a.objects.ImageViewWrapper _machview = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), new android.widget.ImageView(this));
// Each tile is 90% of the screen width and 120 dip high, and the size is set on its layout params
// before any layout pass.
_activity.addView(_machview.getObject(), new android.widget.LinearLayout.LayoutParams(__c.PerXToCurrent((float) (90),processBA),__c.DipToCurrent((int) (120))));
_machines[_i] = new com.solrovik.laundromat.machine();
// _i becomes the machine number, which is the same index the starter uses for that machine's alert
// timer.
_machines[_i]._initialize(processBA,_machineids[_i],_machview,_machinetypes[_i],_machinenames[_i],_mask,_i);
}
return "";
}
}
