// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by the
// registries this build reaches): the type of the component the generated bindings pass around;
// this app's layouts use no component adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
