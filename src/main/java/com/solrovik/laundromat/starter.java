package com.solrovik.laundromat;

import anywheresoftware.b4a.BA;

// The starter module: one alert timer for each machine, indexed by the machine number.
public class starter {
public static BA processBA = null;
public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer[] _alerttimers = null;
public static Class<?> getObject() {
return starter.class;
}
public static String  _process_globals() throws Exception{
processBA = new BA(null, null, null, "com.solrovik.laundromat.starter");
processBA.loadHtSubs(starter.class);
_alerttimers = new anywheresoftware.b4a.objects.Timer[main._machineids.length];
for (int _i = 0; _i < _alerttimers.length; _i++) {
_alerttimers[_i] = new anywheresoftware.b4a.objects.Timer();
_alerttimers[_i].Initialize(processBA,"AlertTimer",0L);
}
return "";
}
public static String  _setalert(int _machinenumber,long _ms) throws Exception{
_alerttimers[_machinenumber].setInterval(_ms);
_alerttimers[_machinenumber].setEnabled(__c.True);
return "";
}
// An interval of 0 tells machine that no alert is set
public static String  _cancelalert(int _machinenumber) throws Exception{
_alerttimers[_machinenumber].setEnabled(__c.False);
_alerttimers[_machinenumber].setInterval(0L);
return "";
}
// The sender is the timer of the machine that has finished
public static String  _alerttimer_tick() throws Exception{
for (int _i = 0; _i < _alerttimers.length; _i++) {
if (_alerttimers[_i] == BA.senderHolder.get()) {
_cancelalert(_i);
__c.ToastMessageShow(BA.ObjectToCharSequence(main._machines[_i]._getmachinename().trim()+" has finished"),__c.True);
}
}
return "";
}
}
