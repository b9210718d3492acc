/*
 * Bundles the settings for a splash screen as public mutable fields with defaults: durations,
 * repeat counts, colours, texts, a title size and two AndroidAnimations techniques for entry and
 * exit. Implementing Serializable lets a whole configuration be written with Java serialization,
 * for example into an Intent extra.
 */
package app.splash;

import com.daimajia.androidanimations.library.Techniques;

import com.pelviza.cashmonk.R;

import java.io.Serializable;

/**
 * model of config animation
 */

public class SplashConfig implements Serializable {

    public int logoDuration = 2000;
    public int animationRepeat = 4;
    public int logoAnimationRepeat = 2;
    /**
     * Colour fields such as this one hold resource ids, which must be resolved through Resources
     * before use as a colour value.
     */
    public int backgroundColor = R.color.bckg;
    public int titleColor = 17629184;

    public Techniques entryAnimation = Techniques.FadeInDown;
    public int entryDuration = 2000;

    public String logoText = "";

    public int titleLines = 2;
    public int descriptionColor = android.R.color.white;
    public int fillColor = R.color.filn;
    public int fadeInDuration = 400;
    public int fadeOutDuration = 400;
    public int displayDuration = 2000;
    public int exitDuration = 2000;

    public String appName = "Awesome Splash Screen";

    public int slideDuration = 1500;
    public Techniques exitAnimation = Techniques.SlideInUp;
    public float titleSize=40;
    public int subtitleColor=android.R.color.white;
    public String subtitle="";
}
