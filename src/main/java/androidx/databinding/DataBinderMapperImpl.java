/*
 * Registers the app package's binding mapper inside the merged mapper so that layout lookups
 * consult it.
 */
package androidx.databinding;

/** Written by hand (no data binding compiler here): DataBindingUtil instantiates this mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dallatia.camviewplus.DataBinderMapperImpl());
    }
}
