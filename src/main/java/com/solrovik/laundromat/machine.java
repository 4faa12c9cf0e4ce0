/*
 * Models one laundromat machine shown as an image view. initialize stores its identity, view,
 * type, mask and number, then updateStatus records a status code and remaining seconds and
 * repaints the view through paintBackground in a color chosen by status. Clicking the view runs
 * the resumable machine_Click, which opens a dialog, waits for its ready and result events, and
 * fills labels from getStatusText, formatTimeRemaining and updateInfoLabels. On the negative
 * button it calls the starter module's setAlert or cancelAlert. The colors and type codes are
 * instance fields set by class_globals, which innerInitialize runs before initialize assigns
 * anything else.
 */
package com.solrovik.laundromat;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class machine extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance's BA loads it by reflection,
     * and later instances pass the cached map into their own BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, but class_globals below runs on every call, so
        // calling initialize again resets every field to its default before initialize reassigns
        // them.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.laundromat.machine");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals are set by a reflective call to _class_globals; otherwise the
        // same sub is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", machine.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _machineview = null;
	public long _machineid = 0L;
	public int _machinetype = 0;
	public String _machinename = "";
	public int _status = 0;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _maskbitmap = null;
	/**
	 * Seconds left, as passed to updateStatus; formatTimeRemaining splits it into minutes and
	 * seconds, and the alert is set for this value times 1000.
	 */
	public long _timeremaining = 0L;
	/**
	 * Index into the starter module's alert timer array, and the key passed to setAlert and
	 * cancelAlert.
	 */
	public int _machinenumber = 0;
	public int _color_available = 0;
	public int _color_inuse = 0;
	public int _color_almostdone = 0;
	public int _color_clothesleft = 0;
	public int _color_unknown = 0;
	public int _color_loading = 0;
	/**
	 * Type codes compared against _machinetype in updateInfoLabels; a type equal to none of them
	 * leaves the info labels unchanged.
	 */
	public int _type_10kg = 0;
	public int _type_18kg = 0;
	public int _type_dryer = 0;
	/**
	 * One dialog per machine, reused on every click; the labels below get their text from the
	 * click handler after the popup layout loads.
	 */
	public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _infodialog = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblinfo1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblmachineinfo1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblmachineinfo2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblmachineinfo3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblalert = null;
	public com.solrovik.laundromat.main _main = null;
	public com.solrovik.laundromat.starter _starter = null;
	public com.solrovik.laundromat.about _about = null;
	public com.solrovik.laundromat.httputils2service _httputils2service = null;
/**
 * Resets every field to its default and sets the fixed colors and type codes; it returns an empty
 * string, as do the other subs here that yield no value.
 */
public String  _class_globals() throws Exception{
_machineview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_machineid = 0L;
_machinetype = 0;
_machinename = "";
_status = 0;
_maskbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_timeremaining = 0L;
_machinenumber = 0;
_color_available = anywheresoftware.b4a.keywords.Common.Colors.Green;
_color_inuse = anywheresoftware.b4a.keywords.Common.Colors.Red;
_color_almostdone = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (199),(int) (0));
_color_clothesleft = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (119),(int) (255));
_color_unknown = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_loading = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
_type_10kg = (int) (10);
_type_18kg = (int) (104);
_type_dryer = (int) (37);
_infodialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfo1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmachineinfo1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmachineinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmachineinfo3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblalert = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
// Fills the popup's info labels with the prices of this machine type
public String  _updateinfolabels() throws Exception{
// The dryer code is tested first; an unmatched type keeps whatever text the labels already held.
if ((_machinetype==_type_dryer)) { 
_lblmachineinfo1.setText(BA.ObjectToCharSequence("Cost: $1 per 4 minutes"));
_lblmachineinfo2.setText(BA.ObjectToCharSequence("Average drying time 20-30 minutes"));
_lblmachineinfo3.setText(BA.ObjectToCharSequence("(depending on load size & heat selected)"));
 }else if((_machinetype==_type_10kg)) { 
_lblmachineinfo1.setText(BA.ObjectToCharSequence("Cold Wash: $4"));
_lblmachineinfo2.setText(BA.ObjectToCharSequence("Hot Wash: +$1"));
_lblmachineinfo3.setText(BA.ObjectToCharSequence("Heavy Cycle: +$1"));
 }else if((_machinetype==_type_18kg)) { 
_lblmachineinfo1.setText(BA.ObjectToCharSequence("Cold Wash: $7"));
_lblmachineinfo2.setText(BA.ObjectToCharSequence("Hot Wash: +$1"));
_lblmachineinfo3.setText(BA.ObjectToCharSequence("Heavy Cycle: +$1"));
 };
return "";
}
// The remaining time is held in seconds
public String  _formattimeremaining() throws Exception{
// The whole minutes, then the seconds left over, so 3700 seconds shows as "61m 40s".
int _minremaining = (int) (_timeremaining/60);
int _secremaining = (int) (_timeremaining%60);
// Neither part is zero padded, so 245 seconds gives 4 and 5 and reads "4m 5s".
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_minremaining))+"m "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_secremaining))+"s";
}
public long  _getmachineid() throws Exception{
return _machineid;
}
public int  _getmachinenumber() throws Exception{
return _machinenumber;
}
public String  _getmachinename() throws Exception{
return _machinename;
}
public int  _getstatus() throws Exception{
return _status;
}
public int  _getmachinetype() throws Exception{
return _machinetype;
}
public String  _getstatustext() throws Exception{
// 12, 14 and 140 all read as "Loading", and 11 and 139 both read as "Available".
switch (_status) {
case 11: {
return "Available";
 }
case 12: case 14: case 140: {
return "Loading";
 }
case 15: {
return "In Use";
 }
case 16: {
return "Finished (clothes in machine)";
 }
case 139: {
return "Available";
 }
// Any other code, including the 0 that initialize sets, reads as "Unknown".
default: {
return "Unknown";
 }
}
}
public String  _initialize(anywheresoftware.b4a.BA _ba,long _newmachineid,anywheresoftware.b4a.objects.ImageViewWrapper _machview,int _mtype,String _mname,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mask,int _mnumber) throws Exception{
// innerInitialize must run first, because it resets all fields through class_globals and would
// wipe the values assigned below.
innerInitialize(_ba);
_machineid = _newmachineid;
_machineview = _machview;
_machinetype = _mtype;
_machinename = _mname;
_maskbitmap = _mask;
_machinenumber = _mnumber;
// Status 0 matches no case in updateStatus, so the view starts painted in the unknown color with
// no time left.
_updatestatus((int) (0),(int) (0));
// Routes clicks on the machine's view to machine_Click
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_machineview.getObject());
_r.SetOnClickListener(ba,"machine_Click");
return "";
}
public void  _machine_click(Object _viewtag) throws Exception{
// Each click builds a new state object; resume starts it at state 0 with a null result.
ResumableSub_machine_Click rsub = new ResumableSub_machine_Click(this,_viewtag);
rsub.resume(ba, null);
}
// Shows the machine's popup dialog; each state is one step between the dialog's asynchronous events
public static class ResumableSub_machine_Click extends BA.ResumableSub {
public ResumableSub_machine_Click(com.solrovik.laundromat.machine parent,Object _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
com.solrovik.laundromat.machine parent;
Object _viewtag;
/**
 * Starts as "Set Alert" and doubles as the mode flag: states 8 and 22 compare against it to pick
 * label visibility and which starter sub to call.
 */
String _alerttext = "";
int _result = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop steps through states until a WaitFor returns; the awaited event later calls resume
    // again with its values in result, and execution continues at the state stored before
    // returning.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_alerttext = "Set Alert";
break;

case 1:
// An alert can only be cancelled while the machine is in use and its timer is running
this.state = 4;
// The timer must be both initialized and have a nonzero interval; if any test fails, the text
// stays "Set Alert".
if (parent._status==15 && parent._starter._alerttimers[parent._machinenumber].IsInitialized() && parent._starter._alerttimers[parent._machinenumber].getInterval()!=0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_alerttext = "Cancel Alert";
break;

case 4:
this.state = 5;
// The dialog is titled with the trimmed name, has "Close" as positive, no cancel text, and the
// negative button labelled with _alerttext.
parent._infodialog.ShowAsync(parent._machinename.trim(),"Close","",_alerttext,ba,parent.__c.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_info_outline_black_24dp.png").getObject(),parent.__c.True);
// Full screen width and 405 dip high.
parent._infodialog.SetSize(parent.__c.PerXToCurrent((float) (100),ba),parent.__c.DipToCurrent((int) (405)));
// State 29 is stored before returning, so the dialog_ready event resumes there with the panel in
// result[0].
parent.__c.WaitFor("dialog_ready", ba, this, null);
this.state = 29;
return;

case 29:
this.state = 5;
_p = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// The popup layout is loaded here, before any label text is set in the later states.
_p.LoadLayout("popup", ba);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._lblstatus.setText(BA.ObjectToCharSequence(""+parent.__c.SmartStringFormatter("",(Object)(parent._getstatustext()))));
break;

case 5:
this.state = 18;
// Only an in-use machine shows the remaining time and enables the negative button; every other
// status hides the time and alert labels and disables it.
if ((parent._status==15)) { 
this.state = 7;
}else {
this.state = 17;
}
break;

case 7:
this.state = 8;
parent._lblinfo1.setText(BA.ObjectToCharSequence("Time Remaining: "+parent.__c.SmartStringFormatter("",(Object)(parent._formattimeremaining()))));
parent._lblinfo1.setVisible(parent.__c.True);
parent._infodialog.GetButton(anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE).setEnabled(parent.__c.True);
break;

case 8:
this.state = 15;
// With "Set Alert" the alert label is shown; when an alert is already running it is hidden.
if ((_alerttext.equals("Set Alert"))) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 15;
parent._lblalert.setVisible(parent.__c.True);
break;

case 12:
this.state = 15;
parent._lblalert.setVisible(parent.__c.False);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
parent._lblinfo1.setVisible(parent.__c.False);
parent._infodialog.GetButton(anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE).setEnabled(parent.__c.False);
parent._lblalert.setVisible(parent.__c.False);
break;

case 18:
this.state = 19;
parent._updateinfolabels();
// State 30 is stored before returning, so the result event resumes there with the clicked button
// code in result[0].
parent.__c.WaitFor("dialog_result", ba, this, null);
this.state = 30;
return;

case 30:
this.state = 19;
_result = (int) (result[0]);
break;

case 19:
// The negative button sets or cancels the alert
this.state = 28;
if ((_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 27;
if ((_alerttext.equals("Set Alert"))) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
// The delay is in milliseconds: 300 remaining seconds become 300000.
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"setAlert",parent._machinenumber,parent._timeremaining*1000);
break;

case 26:
this.state = 27;
parent.__c.CallSubNew2(ba,(Object)(parent._starter.getObject()),"cancelAlert",parent._machinenumber);
break;

case 27:
this.state = 28;
break;

case 28:
// State -1 makes the next loop pass return, ending this click's flow.
this.state = -1;
break;
            }
        }
    }
}
// Paints the machine's view with the given color under its mask bitmap, with rounded corners
public String  _paintbackground(int _paintcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The transparent rounded drawable is set as background before the canvas is created on the view;
// the same ColorDrawable is then reinitialized with the fill color.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_machineview.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The rect covers the whole view, and both the color fill and the mask are drawn into it.
_r.Initialize((int) (0),(int) (0),_machineview.getWidth(),_machineview.getHeight());
_cvs.Initialize((android.view.View)(_machineview.getObject()));
_cd.Initialize(_paintcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_r.getObject());
// A null source rect draws the whole mask scaled into the view's rect, on top of the color.
_cvs.DrawBitmap((android.graphics.Bitmap)(_maskbitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_machineview.Invalidate();
return "";
}
/**
 * Empty event subs; their values are received by the WaitFor calls in the click handler.
 */
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
// Stores the new status and remaining seconds and repaints the machine in the matching color
public String  _updatestatus(int _newstatus,int _newremaining) throws Exception{
_status = _newstatus;
_timeremaining = _newremaining;
// 12, 14 and 140 share the loading color, and 11 and 139 share the available color, matching the
// texts from getStatusText.
switch (_status) {
case 11:
case 139: {
_paintbackground(_color_available);
 break; }
case 14: {
_paintbackground(_color_loading);
 break; }
case 140: {
_paintbackground(_color_loading);
 break; }
case 15: {
// Under 240 seconds counts as almost done: 239 paints the almost-done color, while 240 paints the
// in-use color.
if ((_newremaining<240)) { 
_paintbackground(_color_almostdone);
 }else {
_paintbackground(_color_inuse);
 };
 break; }
case 12: {
_paintbackground(_color_loading);
 break; }
case 16: {
_paintbackground(_color_clothesleft);
 break; }
default: {
_paintbackground(_color_unknown);
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then returns SubNotFound for any sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
