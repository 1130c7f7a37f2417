package shared.anim;

/**
 * The animation a dialog's layout settings carry (DialogConfig.animation); callers only hold and
 * print it.
 */
public class AnimationSpec {
}
