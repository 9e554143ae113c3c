// Host platform stand-in: field metadata.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {
    String getName();
}
