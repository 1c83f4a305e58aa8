/*
 * Describes the ContentSource bean to JavaBeans introspection. A single constructor passes the
 * superclass a bean descriptor for ContentSource and a fixed array of thirteen property
 * descriptors, each with its own list of datamodel attributes. The class keeps no fields or other
 * state, and every descriptor is built inline as an argument to the super call. Bean-level
 * attribute values are objects deserialized from embedded hex strings, while property-level
 * attributes are mostly literal Boolean, String and Class values. Reference properties name their
 * target bean type through a ComponentType attribute, and one of them also names a foreign
 * repository by path and name.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Has no members of its own besides the constructor. The property entries are listed in ASCII
 * order of property name, which is why "ExtraConfig", which starts with an uppercase letter, comes
 * before "contentSourceAdapter".
 */
public class ContentSourceBeanInfo
  extends BeanInfoImpl
{
  /**
   * Declared to throw IntrospectionException, so a failure while building any descriptor leaves
   * the constructor and no instance is made. Across all thirteen properties, cascade delete,
   * insert and update are false, and cacheable, queryable, readable and writable are true. Only id
   * has IsIdProperty true, and only contentSourceAdapter, id and sharedId are required.
   * customizationDataSelections (a list) and members (a set) are the two collection properties and
   * the only ones with a DefaultValue, which is also deserialized. Reference properties such as
   * parent keep TypeName "string" and name their bean type in ComponentType. The type property is
   * enumerated and sets useCodeForValue to the string "false".
   */
  public ContentSourceBeanInfo() throws IntrospectionException
  {
    // The bean descriptor targets ContentSource, passes null for the next five arguments and false
    // for three flags. Its attribute array alternates each key with its value: "references" and
    // "atg.repository.query.SupportedQueries", with each value rebuilt by BeanInfoImpl.deserialize
    // from a hex string every time this constructor runs. The property array is cast to
    // PropertyDescriptor[] so the PropertyDescriptorImpl array fits the superclass parameter. Each
    // entry repeats its property name three times, points at ContentSource.class and carries its
    // own alternating key and value list, so every key must stay directly before its value.
    super(new BeanDescriptorImpl(atg.searchadmin.repository.beans.ContentSource.class, null, null,
      null, null, null, false, false, false,
      new Object[] {
        "references", 
        atg.repository.tojava.runtime.BeanInfoImpl.deserialize("aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000083f400000000000037372002a6174672e616461707465722e7574696c2e5265706f7369746f72795574696c73245265666572656e636513361dca96ec3ef20200034c00136d4974656d44657363726970746f724e616d657400124c6a6176612f6c616e672f537472696e673b4c000d6d50726f70657274794e616d6571007e00034c000f6d5265706f7369746f72794e616d6571007e0003787074002a636f6e74656e74536f75726365536574437573746f6d697a6174696f6e4461746153656c656374696f6e74000d636f6e74656e74536f75726365707371007e000274000c6261736553796e635461736b74001a636f6e74656e74536f7572636553657453656c656374696f6e73707371007e000274000d636f6e74656e74536f75726365740006706172656e747078"), 
        "atg.repository.query.SupportedQueries", 
        atg.repository.tojava.runtime.BeanInfoImpl.deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
      }), 
      (PropertyDescriptor[])new atg.repository.tojava.runtime.PropertyDescriptorImpl[] {
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("ExtraConfig", atg.searchadmin.repository.beans.ContentSource.class, null,
          "ExtraConfig", null, "ExtraConfig", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string", 
          "atg.datamodel.ComponentType", atg.searchadmin.repository.beans.ExtraConfig.class
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("contentSourceAdapter", atg.searchadmin.repository.beans.ContentSource.class, null,
          "contentSourceAdapter", null, "contentSourceAdapter", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string", 
          "atg.datamodel.ComponentType", atg.searchadmin.repository.beans.ContentSourceAdapter.class
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("customizationDataSelections", atg.searchadmin.repository.beans.ContentSource.class, null,
          "customizationDataSelections", null, "customizationDataSelections", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.DefaultValue", atg.repository.tojava.runtime.BeanInfoImpl.deserialize("aced0005737200136a6176612e7574696c2e41727261794c6973747881d21d99c7619d03000149000473697a6578700000000077040000000a78"), 
          "atg.datamodel.TypeName", "list", 
          "atg.datamodel.ComponentType", atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection.class
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("docSetSubPath", atg.searchadmin.repository.beans.ContentSource.class, null,
          "docSetSubPath", null, "docSetSubPath", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("forceContentType", atg.searchadmin.repository.beans.ContentSource.class, null,
          "forceContentType", null, "forceContentType", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "boolean"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("id", atg.searchadmin.repository.beans.ContentSource.class, null,
          "id", null, "id", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("lastModified", atg.searchadmin.repository.beans.ContentSource.class, null,
          "lastModified", null, "lastModified", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "timestamp"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("members", atg.searchadmin.repository.beans.ContentSource.class, null,
          "members", null, "members", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.DefaultValue", atg.repository.tojava.runtime.BeanInfoImpl.deserialize("aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000103f4000000000000078"), 
          "atg.datamodel.TypeName", "set"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("name", atg.searchadmin.repository.beans.ContentSource.class, null,
          "name", null, "name", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("parent", atg.searchadmin.repository.beans.ContentSource.class, null,
          "parent", null, "parent", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string", 
          "atg.datamodel.ComponentType", atg.searchadmin.repository.beans.ContentSource.class
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("parentLogicalPartition", atg.searchadmin.repository.beans.ContentSource.class, null,
          "parentLogicalPartition", null, "parentLogicalPartition", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string", 
          "atg.datamodel.ComponentType", LogicalPartition.class, 
          "foreignRepositoryPath", "/atg/search/routing/repository/SearchConfigurationRepository", 
          "foreignRepositoryName", "SearchConfigurationRepository"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("sharedId", atg.searchadmin.repository.beans.ContentSource.class, null,
          "sharedId", null, "sharedId", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "string"
        }
        ), 
        new atg.repository.tojava.runtime.PropertyDescriptorImpl("type", atg.searchadmin.repository.beans.ContentSource.class, null,
          "type", null, "type", null, false, false, false, null, false, false, new Object[] {
          "atg.datamodel.IsCascadeDelete", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeInsert", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCascadeUpdate", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsCacheable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsCollectionOrMap", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsDerived", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsIdProperty", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsMultiValued", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsQueryable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsRequired", java.lang.Boolean.FALSE, 
          "atg.datamodel.IsReadable", java.lang.Boolean.TRUE, 
          "atg.datamodel.IsWritable", java.lang.Boolean.TRUE, 
          "atg.datamodel.TypeName", "enumerated", 
          "useCodeForValue", "false"
        }
        )});
  
  } //-- ContentSourceBeanInfo()
  
}
