package com.ixlalin.notepad;

import androidx.databinding.BindingBuildInfo;

// do not complain if there is no other use of this class
@SuppressWarnings("unused")
@BindingBuildInfo
public class DataBindingTriggerClass {
}
