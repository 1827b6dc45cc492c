package androidx.databinding;

/** Made by the data-binding compiler in a Gradle build; DataBindingUtil loads it by name and it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every lookup falls through to the app's mapper added here.
        addMapper(new com.prilavio.micromind.AppDataBinderMapper());
    }
}
