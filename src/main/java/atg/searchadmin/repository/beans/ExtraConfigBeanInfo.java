/*
 * Describes ExtraConfig to JavaBeans introspection by passing a fixed bean descriptor and two
 * property descriptors to the BeanInfoImpl superclass in one constructor call. The bean descriptor
 * carries two attribute values rebuilt from serialized hex strings at construction. Each property
 * descriptor carries a table of data model flags. Because every value is fixed in the code, every
 * instance describes the same metadata, and a property added to or removed from ExtraConfig needs
 * a matching descriptor here.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 * an info for the extra config class
 */
public class ExtraConfigBeanInfo extends BeanInfoImpl 
{

  /**
   * an info constructor
   * @throws IntrospectionException when introspection fails
   */
  public ExtraConfigBeanInfo()
    throws IntrospectionException
  {
    // Each attribute array alternates key and value, so keys sit at even positions and each value
    // follows its key. The bean descriptor's array pairs "references" and
    // "atg.repository.query.SupportedQueries" with the objects that deserialize returns for the
    // two hex strings. Apart from their names, the two property descriptors differ only in their
    // flags: "id" is marked as the id property and as required, with type name "string", while
    // "configuration" is neither, with type name "big string". Both are cacheable, queryable,
    // readable and writable, and neither cascades deletes, inserts or updates.
    super(new BeanDescriptorImpl(ExtraConfig.class, null, null, null, null, null, false, false, false, new Object[]{"references", deserialize("aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000083f400000000000057372002a6174672e616461707465722e7574696c2e5265706f7369746f72795574696c73245265666572656e636513361dca96ec3ef20200034c00136d4974656d44657363726970746f724e616d657400124c6a6176612f6c616e672f537472696e673b4c000d6d50726f70657274794e616d6571007e00034c000f6d5265706f7369746f72794e616d6571007e00037870740014636f6e74656e74536f757263654164617074657274000b6578747261436f6e666967707371007e000274000d636f6e74656e74536f7572636574000b4578747261436f6e666967707371007e000274000d73656172636850726f6a65637474000b6578747261436f6e666967707371007e000274000c6261736553796e635461736b74000b6578747261436f6e666967707371007e000274001e62617365437573746f6d697a6174696f6e4461746153656c656374696f6e74000b6578747261436f6e6669677078"), "atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")}), new PropertyDescriptorImpl[]{new PropertyDescriptorImpl("configuration", ExtraConfig.class, null, "configuration", null, "configuration", null, false, false, false, null, false, false, new Object[]{"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.FALSE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","big string"}), new PropertyDescriptorImpl("id", ExtraConfig.class, null, "id", null, "id", null, false, false, false, null, false, false, new Object[]{"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.TRUE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.TRUE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","string"})});
  }

}
