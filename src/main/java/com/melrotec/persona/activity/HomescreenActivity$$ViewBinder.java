package com.melrotec.persona.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.j;
import butterknife.n;

public class HomescreenActivity$$ViewBinder<T extends HomescreenActivity> implements n<T>
{
    @Override
    public void a(j finder, T target, Object source)
    {
        target.agreementText = finder.<TextView>a((View) finder.a(source, 2131624318, "field 'agreement'"), 2131624318, "field 'agreement'");
    }
}
