/*
 * Public mutable fields with defaults. The Builder sets only canceledOnTouchOutside, so every
 * other option is changed on the fields directly.
 */
package com.ralneno.rentinga.loading;

import android.graphics.Color;

/**
 * Options that MProgressDialog reads when it builds its dialog. Sizes in dp unless noted.
 */
public class MDialogConfig {

    public boolean isCancelable = true;
    public boolean canceledOnTouchOutside = false;
    public int backgroundWindowColor = Color.TRANSPARENT;
    /**
     * Black at alpha 0xB3, about 70% opaque.
     */
    public int backgroundViewColor = 0xB3000000;
    public int strokeColor = Color.TRANSPARENT;
    public float strokeWidth = 0;
    public float cornerRadius = 8;
    public int progressColor = Color.WHITE;
    public float progressWidth = 2;
    /**
     * White at alpha 0x33, about 20% opaque.
     */
    public int progressRimColor = 0x33FFFFFF;
    /** In px. */
    public int progressRimWidth = 0;
    public int textColor = Color.WHITE;
    public OnDialogDismissListener onDialogDismissListener;

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    public static class Builder {

        /**
         * One config per Builder: build returns this same object, so later Builder calls also
         * change a config that was already built.
         */
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
