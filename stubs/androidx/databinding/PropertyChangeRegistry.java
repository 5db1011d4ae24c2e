// Stand-in for the data-binding runtime's PropertyChangeRegistry (not served by Maven Central): the
// served CallbackRegistry, telling each OnPropertyChangedCallback of a property change.
package androidx.databinding;

public class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {
    private static final NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>
            NOTIFIER = new NotifierCallback<>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback,
                                             Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    public PropertyChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChange(Observable observable, int propertyId) {
        notifyCallbacks(observable, propertyId, null);
    }
}
