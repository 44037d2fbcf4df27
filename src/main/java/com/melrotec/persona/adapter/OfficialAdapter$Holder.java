package com.melrotec.persona.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.melrotec.persona.widget.RobotoTextView;

/**
 * Caches a row's views. A header row fills only title.
 */
class OfficialAdapter$Holder
{

    ImageView image;
    RobotoTextView title;
    TextView subtitle, description;
}
