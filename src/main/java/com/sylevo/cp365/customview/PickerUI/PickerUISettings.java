package com.sylevo.cp365.customview.PickerUI;

/**
 * Settings handed to PickerUI.setSettings in one go; built with the Builder.
 */
public class PickerUISettings {

    private final boolean autoDismiss;

    private PickerUISettings(Builder builder) {
        autoDismiss = builder.autoDismiss;
    }

    /** Whether the panel hides itself after a value is picked. */
    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public static class Builder {
        private boolean autoDismiss = true;

        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
