/*
 * Wraps the Crashlytics SDK, reached only through JavaObject reflection. _initialize must run
 * first: it creates the Crashlytics instance, puts it into a one-element Kit array, and builds a
 * Fabric instance from the given Context with that kit. It then passes the result to Fabric.with.
 * _logmessage and _setkeyvalue call methods on that same stored instance. Before _initialize runs,
 * the wrapper holds no object to call.
 */
package com.solrovik.laundromat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	// Sets up the BA context once and runs the class globals initializer
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.laundromat.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _crashlyticsinstance = null;
public com.solrovik.laundromat.main _main = null;
public com.solrovik.laundromat.starter _starter = null;
public com.solrovik.laundromat.about _about = null;
public com.solrovik.laundromat.httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
// This empty wrapper is filled only by _initialize.
_crashlyticsinstance = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _logmessage(String _message) throws Exception{
_crashlyticsinstance.RunMethod("log",new Object[]{(Object)(_message)});
return "";
}
// Creates the Crashlytics kit and registers it with Fabric via reflection
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _context) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _fabricbuilder = null;
anywheresoftware.b4j.object.JavaObject _kits = null;
anywheresoftware.b4j.object.JavaObject _build = null;
_fabricbuilder = new anywheresoftware.b4j.object.JavaObject();
// Null arguments select the no-argument constructor.
_crashlyticsinstance.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(__c.Null));
_kits = new anywheresoftware.b4j.object.JavaObject();
// Fabric.Builder.kits takes an array typed as Kit, so a plain Object array would not match.
_kits.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_crashlyticsinstance.getObject())});
// Runs new Fabric.Builder(context).kits(kits).build(); _context must wrap an Android Context.
_build = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _fabricbuilder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{_context.getObject()}).RunMethodJO("kits",new Object[]{_kits.getObject()}).RunMethod("build",(Object[])(__c.Null)));
// Fabric.with is static, so the JavaObject is set up on the class, not on an instance.
new JavaObject().InitializeStatic("io.fabric.sdk.android.Fabric").RunMethod("with",new Object[]{(Object)(_build.getObject())});
return "";
}
public String  _setkeyvalue(String _key,String _value) throws Exception{
// Calls setString on the Crashlytics instance, which fails if _initialize has not run.
_crashlyticsinstance.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every name gets SubNotFound, the same as in the options class.
return BA.SubDelegator.SubNotFound;
}
}
