// Stand-in for the id (dialogs) library: InputList1 is a modal list; it returns the picked index, or DialogResponse.CANCEL.
package com.maximus.id;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	public int InputList1(List items, String title, BA ba) {
		CharSequence[] a = new CharSequence[items.getSize()];
		for (int i = 0; i < a.length; i++)
			a[i] = String.valueOf(items.Get(i));
		Msgbox.Answer answer = new Msgbox.Answer();
		return Msgbox.showAndWait(new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setItems(a, answer), answer);
	}
}
