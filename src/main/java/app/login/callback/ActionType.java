package app.login.callback;

/** A host that sign-in flows can be made for without a screen ({@link EventBus.ActionItem#create}). */
public interface ActionType extends LoginFragment {
}
