package androidx.databinding;

/** Made by the data-binding compiler in a Gradle build (no AAR holds it); the bindings take it as a parameter. */
public interface DataBindingComponent {
}
