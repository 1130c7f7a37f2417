package app.main.main.ui.dialog;

/**
 * Which pair of buttons the dialog wires up: confirm/dismiss or primary/secondary.
 */
public enum DialogType {
    CONFIRM,
    PRIMARY
}
