package com.weltavel.huanxinji.view.dialog;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public enum DialogEffect {
	/** the dialog slides in from the left side */
	Sidefill;

	Animation animation(int duration) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
		animation.setDuration(duration);
		return animation;
	}
}
