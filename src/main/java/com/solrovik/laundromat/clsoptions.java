/*
 * Keeps two app settings, Rated and Version, in a Map and saves them to options.dat in the app's
 * internal directory. Call order matters: innerInitialize runs class_globals, which swaps in a
 * fresh, uninitialized Map. _initialize then initializes that Map and puts the defaults.
 * read_options can then lay file values over the defaults, the getters and setters work on the Map
 * in memory, and only write_options saves it.
 */
package com.solrovik.laundromat;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	// Sets up the BA context once and runs the class globals initializer
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.laundromat.clsoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsoptions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _directory = "";
public String _filename = "";
public anywheresoftware.b4a.objects.collections.Map _options = null;
public boolean _ready = false;
public com.solrovik.laundromat.main _main = null;
public com.solrovik.laundromat.starter _starter = null;
public com.solrovik.laundromat.about _about = null;
public com.solrovik.laundromat.httputils2service _httputils2service = null;

// Stored values come back as strings, so only "true" counts as true
public boolean _tobool(String _s) throws Exception{
// The comparison is case-sensitive, so "True" or "TRUE" gives false.
if ((_s).equals("true")) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _class_globals() throws Exception{
_directory = "";
_filename = "options.dat";
_options = new anywheresoftware.b4a.objects.collections.Map();
// The only line shown that sets _ready, so _getready reports true from here on.
_ready = __c.True;
return "";
}
public boolean  _getrated() throws Exception{
// Rated may hold a Boolean (a default or a setter value) or text read from the file, so it is
// turned into a string before _tobool.
if (true) return _tobool(BA.ObjectToString(_options.Get((Object)("Rated"))));
return false;
}
public boolean  _getready() throws Exception{
if (true) return _ready;
return false;
}
public String  _getversion() throws Exception{
if (true) return BA.ObjectToString(_options.Get((Object)("Version")));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_directory = __c.File.getDirInternal();
_options.Initialize();
// Defaults used until the options file is read
_options.Put((Object)("Rated"),(Object)(__c.False));
_options.Put((Object)("Version"),(Object)("0"));
return "";
}
public boolean  _read_options() throws Exception{
if (__c.File.Exists(_directory,_filename)) { 
// The defaults Map is passed in, so keys missing from the file keep their defaults. A false return
// means no file exists and the defaults stay.
_options = __c.File.ReadMap2(_directory,_filename,_options);
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _setrated(boolean _rated) throws Exception{
_options.Put((Object)("Rated"),(Object)(_rated));
return "";
}
public String  _setversion(String _v) throws Exception{
_options.Put((Object)("Version"),(Object)(_v));
return "";
}
public String  _write_options() throws Exception{
__c.File.WriteMap(_directory,_filename,_options);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Any sub name returns SubNotFound, so no call is dispatched through this path.
return BA.SubDelegator.SubNotFound;
}
}
