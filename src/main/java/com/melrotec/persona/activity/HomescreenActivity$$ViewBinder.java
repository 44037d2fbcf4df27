/*
 * ButterKnife binder for HomescreenActivity: bind finds the required agreement view and stores it
 * as a TextView in agreementText; unbind clears that field.
 */
package com.melrotec.persona.activity;

import android.view.View;
import android.widget.TextView;

import com.melrotec.persona.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomescreenActivity$$ViewBinder<T extends HomescreenActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        target.agreementText = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.agreement, "field 'agreement'"), R.id.agreement, "field 'agreement'");
    }

    @Override
    public void unbind(T target)
    {
        target.agreementText = null;
    }
}
