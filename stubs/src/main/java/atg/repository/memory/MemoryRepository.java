// Stand-in for a repository component: an in-memory repository whose item descriptors and
// initial items are read from XML definition files (class-path resources). Register it in the
// Nucleus at its path and start it; RJSupport.findRepository(path) then finds it.
//
// Definition format (one or more files; later files may add descriptors and items):
//   <repository name="SearchAdminRepository" id-prefix="sa">
//     <item-descriptor name="x" [super-type="y"] [sub-type-property="p"] [sub-type-value="v"]>
//       <attribute name="removeReferencesOnDelete" value="true"/>   (bean descriptor attributes)
//       <property name="id" data-type="string" id="true"/>
//       <property name="n" data-type="string|big string|enumerated|boolean|int|long|timestamp|binary|object"
//                 [required="true"] [default="..."] [values="a,b,c"]/>                (enumerated: values)
//       <property name="r" item-type="z" [repository="/nucleus/path"] [cascade="delete"]/>
//       <property name="m" data-type="list|set|map" component-item-type="z" [repository=...] [cascade=...]/>
//       <property name="m" data-type="list|set|map" component-data-type="string"/>
//       <property name="m" data-type="map" component-item-type="z" reverse-property="owner" key-property="k"/>
//                 (kept on the other side: the z items whose "owner" is this item, by their "k")
//     </item-descriptor>
//     <add-item item-descriptor="x" id="...">
//       <set-property name="n" value="..."/>   (references: ids of items of this repository;
//     </add-item>                                multi-valued: comma-separated)
//   </repository>
// A sub-type must follow its super-type. There are no transactions: every change takes effect at
// once. Created items stay transient until added (RJSupport.writeInstance); adding or updating an
// item also adds the transient items it refers to. Removing an item removes the items its
// cascade="delete" properties refer to. All item access is guarded by the one LOCK shared by every
// MemoryRepository, so several threads may use them.
package atg.repository.memory;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MemoryRepository extends GenericService implements Repository {
  /** Guards the items of every MemoryRepository (one lock, so cross-repository reads can't deadlock). */
  public static final Object LOCK = new Object();

  private String[] mDefinitionFiles;
  private volatile boolean mLoaded;
  /** True while the definition files are being read (their items use the repository already). */
  private boolean mLoading;
  private String mRepositoryName;
  private String mIdPrefix = "";
  private long mLastId = 100000;
  private final Map<String, MemoryItemDescriptor> mDescriptors = new LinkedHashMap<>();
  /** Stored items by root descriptor, then id, in the order they were added. */
  private final Map<MemoryItemDescriptor, Map<String, MemoryItem>> mItems = new LinkedHashMap<>();

  /** The class-path resource names of the definition files, read in this order at start. */
  public void setDefinitionFiles(String[] pDefinitionFiles) {
    mDefinitionFiles = pDefinitionFiles;
  }

  @Override
  public void doStartService() throws ServiceException {
    try {
      loadDefinition();
    } catch (RepositoryException e) {
      throw new ServiceException("Can't load the repository definition of " + getName(), e);
    }
  }

  /** Reads the definition files once; later calls do nothing. */
  public void loadDefinition() throws RepositoryException {
    synchronized (LOCK) {
      if (mLoaded || mLoading)
        return;
      if (mDefinitionFiles == null || mDefinitionFiles.length == 0)
        throw new RepositoryException("No definitionFiles set for repository " + getName());
      mLoading = true;
      try {
        for (String file : mDefinitionFiles)
          readDefinition(file);
        mLoaded = true;
      } finally {
        mLoading = false;
      }
    }
  }

  @Override
  public String getRepositoryName() {
    return mRepositoryName != null ? mRepositoryName : getName();
  }

  @Override
  public MemoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException {
    loadIfNeeded();
    MemoryItemDescriptor descriptor = mDescriptors.get(pName);
    if (descriptor == null)
      throw new RepositoryException("Repository " + getRepositoryName() + " has no item descriptor '" + pName + "'");
    return descriptor;
  }

  /** The descriptor, or null (no loading). */
  MemoryItemDescriptor getDescriptorOrNull(String pName) {
    return mDescriptors.get(pName);
  }

  /** The stored item with the id, if its descriptor is pDescriptorName or a sub-type; else null. */
  @Override
  public MemoryItem getItem(String pId, String pDescriptorName) throws RepositoryException {
    MemoryItemDescriptor descriptor = getItemDescriptor(pDescriptorName);
    synchronized (LOCK) {
      Map<String, MemoryItem> items = mItems.get(descriptor.getRoot());
      MemoryItem item = items == null || pId == null ? null : items.get(pId);
      return item != null && item.getDescriptor().isA(descriptor) ? item : null;
    }
  }

  /** The stored items of the descriptor and its sub-types, in the order they were added. */
  public List<MemoryItem> getItems(MemoryItemDescriptor pDescriptor) {
    synchronized (LOCK) {
      List<MemoryItem> result = new ArrayList<>();
      Map<String, MemoryItem> items = mItems.get(pDescriptor.getRoot());
      if (items != null)
        for (MemoryItem item : items.values())
          if (item.getDescriptor().isA(pDescriptor))
            result.add(item);
      return result;
    }
  }

  /**
   * A new, transient item with the given id (a generated one if null), its properties at their
   * defaults and its discriminator set. A RepositoryException if the id is taken.
   */
  public MemoryItem createItem(String pId, String pDescriptorName) throws RepositoryException {
    MemoryItemDescriptor descriptor = getItemDescriptor(pDescriptorName);
    synchronized (LOCK) {
      String id = pId;
      if (id == null) {
        do {
          id = mIdPrefix + (++mLastId);
        } while (isStored(descriptor, id));
      } else if (isStored(descriptor, id)) {
        throw new RepositoryException("Repository " + getRepositoryName() + " already has a "
            + descriptor.getRoot().getItemDescriptorName() + " with id " + id);
      }
      return new MemoryItem(this, descriptor, id);
    }
  }

  /** Stores a transient item, then the transient items it refers to. Stored items are left alone. */
  public void addItem(MemoryItem pItem) throws RepositoryException {
    synchronized (LOCK) {
      checkOwn(pItem);
      if (pItem.isRemoved())
        throw new RepositoryException("Can't add the removed item " + pItem);
      if (!pItem.isTransient())
        return;
      String id = pItem.getRepositoryId();
      if (isStored(pItem.getDescriptor(), id))
        throw new RepositoryException("Repository " + getRepositoryName() + " already has a "
            + pItem.getDescriptor().getRoot().getItemDescriptorName() + " with id " + id);
      mItems.computeIfAbsent(pItem.getDescriptor().getRoot(), k -> new LinkedHashMap<>()).put(id, pItem);
      pItem.setTransient(false);
      addReferredNewItems(pItem);
    }
  }

  /** Writes an item: a transient one is added; for a stored one the new items it refers to are. */
  public void updateItem(MemoryItem pItem) throws RepositoryException {
    synchronized (LOCK) {
      checkOwn(pItem);
      if (pItem.isTransient())
        addItem(pItem);
      else if (!pItem.isRemoved())
        addReferredNewItems(pItem);
    }
  }

  /**
   * Removes the item and, through cascade="delete" properties, the items it owns in this
   * repository. Removing an item twice does nothing. References to it from other items stay (see
   * removeReferencesToItem).
   */
  public void removeItem(MemoryItem pItem) {
    synchronized (LOCK) {
      checkOwn(pItem);
      if (pItem.isRemoved())
        return;
      if (!pItem.isTransient())
        mItems.get(pItem.getDescriptor().getRoot()).remove(pItem.getRepositoryId());
      pItem.setRemoved();
      for (MemoryProperty property : pItem.getDescriptor().getProperties())
        if (property.mCascadeDelete)
          for (RepositoryItem owned : MemoryProperty.referredItems(pItem.rawValue(property.mName)))
            if (owned.getRepository() == this)
              removeItem((MemoryItem) owned);
    }
  }

  /**
   * Takes the item out of every reference of the stored items of this repository: single
   * references to it become null, and it leaves the lists, sets and maps holding it.
   */
  @SuppressWarnings("rawtypes")
  public void removeReferencesToItem(MemoryItem pItem) {
    synchronized (LOCK) {
      for (Map<String, MemoryItem> items : mItems.values()) {
        for (MemoryItem holder : items.values()) {
          for (MemoryProperty property : holder.getDescriptor().getProperties()) {
            if (!property.isReference() || property.isReverse() || !pItem.getDescriptor().isA(property.mItemType)
                || !property.refersInto(pItem.getRepository(), this))
              continue;
            Object value = holder.rawValue(property.mName);
            if (value == pItem)
              holder.putRawValue(property.mName, null);
            else if (value instanceof Map)
              ((Map) value).values().removeIf(v -> v == pItem);
            else if (value instanceof Collection)
              ((Collection) value).removeIf(v -> v == pItem);
          }
        }
      }
    }
  }

  /** Gives a transient or stored item another id; an IllegalArgumentException if it is taken. */
  void changeId(MemoryItem pItem, String pId) {
    String oldId = pItem.getRepositoryId();
    if (oldId.equals(pId))
      return;
    if (isStored(pItem.getDescriptor(), pId))
      throw new IllegalArgumentException("Repository " + getRepositoryName() + " already has a "
          + pItem.getDescriptor().getRoot().getItemDescriptorName() + " with id " + pId);
    if (!pItem.isTransient() && !pItem.isRemoved()) {
      Map<String, MemoryItem> items = mItems.get(pItem.getDescriptor().getRoot());
      items.remove(oldId);
      items.put(pId, pItem);
    }
    pItem.setId(pId);
  }

  private boolean isStored(MemoryItemDescriptor pDescriptor, String pId) {
    Map<String, MemoryItem> items = mItems.get(pDescriptor.getRoot());
    return items != null && items.containsKey(pId);
  }

  private void addReferredNewItems(MemoryItem pItem) throws RepositoryException {
    for (MemoryProperty property : pItem.getDescriptor().getProperties()) {
      if (!property.isReference())
        continue;
      for (RepositoryItem referred : MemoryProperty.referredItems(pItem.rawValue(property.mName))) {
        MemoryItem item = (MemoryItem) referred;
        if (item.isTransient() && !item.isRemoved())
          item.getRepository().addItem(item);
      }
    }
  }

  private void checkOwn(MemoryItem pItem) {
    if (pItem.getRepository() != this)
      throw new IllegalArgumentException(pItem + " belongs to another repository than " + getRepositoryName());
  }

  private void loadIfNeeded() {
    if (!mLoaded && mDefinitionFiles != null) {
      try {
        loadDefinition();
      } catch (RepositoryException e) {
        throw new IllegalStateException(e.getMessage(), e);
      }
    }
  }

  // ------------------------------------------------------------------------------------------
  // Reading the definition

  private void readDefinition(String pResource) throws RepositoryException {
    Document document;
    try (InputStream in = open(pResource)) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setExpandEntityReferences(false);
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      document = factory.newDocumentBuilder().parse(in);
    } catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
      throw new RepositoryException("Can't read repository definition " + pResource + ": " + e.getMessage(), e);
    }
    Element root = document.getDocumentElement();
    if (!"repository".equals(root.getTagName()))
      throw new RepositoryException(pResource + " is not a <repository> definition");
    if (!root.getAttribute("name").isEmpty())
      mRepositoryName = root.getAttribute("name");
    if (!root.getAttribute("id-prefix").isEmpty())
      mIdPrefix = root.getAttribute("id-prefix");
    try {
      List<Element> adds = new ArrayList<>();
      for (Element element : children(root, null)) {
        if ("item-descriptor".equals(element.getTagName()))
          readItemDescriptor(element);
        else if ("add-item".equals(element.getTagName()))
          adds.add(element);
        else
          throw new IllegalArgumentException("unknown element <" + element.getTagName() + ">");
      }
      checkReferences();
      addItems(adds);
    } catch (IllegalArgumentException e) {
      throw new RepositoryException("Bad repository definition " + pResource + ": " + e.getMessage(), e);
    }
  }

  /** Checks that references name defined descriptors, and that reverse maps fit their items. */
  private void checkReferences() {
    for (MemoryItemDescriptor descriptor : mDescriptors.values()) {
      for (MemoryProperty property : descriptor.getProperties()) {
        if (!property.isReference() || property.mRepositoryPath != null)
          continue;
        String where = "property " + descriptor.getItemDescriptorName() + "." + property.mName;
        MemoryItemDescriptor target = mDescriptors.get(property.mItemType);
        if (target == null)
          throw new IllegalArgumentException(where + " refers to the undefined item descriptor " + property.mItemType);
        if (property.isReverse()) {
          MemoryProperty reverse = target.getProperty(property.mReverseProperty);
          MemoryProperty key = target.getProperty(property.mKeyProperty);
          if (reverse == null || reverse.isMultiValued() || reverse.mItemType == null
              || reverse.mRepositoryPath != null || !descriptor.isA(reverse.mItemType))
            throw new IllegalArgumentException(where + ": " + property.mItemType + "." + property.mReverseProperty
                + " must be a single reference to " + descriptor.getItemDescriptorName());
          if (key == null || !"string".equals(key.mDataType))
            throw new IllegalArgumentException(where + ": " + property.mItemType + "." + property.mKeyProperty
                + " must be a string property");
        }
      }
    }
  }

  private InputStream open(String pResource) throws IOException {
    String name = pResource.startsWith("/") ? pResource.substring(1) : pResource;
    InputStream in = MemoryRepository.class.getClassLoader().getResourceAsStream(name);
    if (in == null && new File(pResource).isFile())
      in = new FileInputStream(pResource);
    if (in == null)
      throw new IOException("no resource " + pResource + " on the class path");
    return in;
  }

  private void readItemDescriptor(Element pElement) {
    String name = required(pElement, "name");
    if (mDescriptors.containsKey(name))
      throw new IllegalArgumentException("two item descriptors " + name);
    MemoryItemDescriptor superType = null;
    String superName = pElement.getAttribute("super-type");
    if (!superName.isEmpty()) {
      superType = mDescriptors.get(superName);
      if (superType == null)
        throw new IllegalArgumentException("item descriptor " + name + " names super-type " + superName
            + ", which is not defined before it");
    }
    Map<String, String> attributes = new LinkedHashMap<>();
    for (Element attribute : children(pElement, "attribute"))
      attributes.put(required(attribute, "name"), attribute.getAttribute("value"));
    MemoryItemDescriptor descriptor = new MemoryItemDescriptor(name, this, superType,
        emptyToNull(pElement.getAttribute("sub-type-property")),
        emptyToNull(pElement.getAttribute("sub-type-value")), attributes);
    for (Element property : children(pElement, "property"))
      descriptor.addProperty(readProperty(name, property));
    if (descriptor.getIdProperty() == null)
      descriptor.addProperty(new MemoryProperty("id", "string", null, null, null, true, true, false, null, null, null, null));
    String subTypeProperty = descriptor.getSubTypeProperty();
    if (subTypeProperty != null && descriptor.getProperty(subTypeProperty) == null)
      throw new IllegalArgumentException("item descriptor " + name + " has no sub-type property " + subTypeProperty);
    mDescriptors.put(name, descriptor);
  }

  private MemoryProperty readProperty(String pDescriptorName, Element pElement) {
    String name = required(pElement, "name");
    String dataType = emptyToNull(pElement.getAttribute("data-type"));
    String itemType = emptyToNull(pElement.getAttribute("item-type"));
    String componentItemType = emptyToNull(pElement.getAttribute("component-item-type"));
    String componentDataType = emptyToNull(pElement.getAttribute("component-data-type"));
    String where = "property " + pDescriptorName + "." + name;
    if (dataType == null && itemType == null)
      throw new IllegalArgumentException(where + " has neither data-type nor item-type");
    if (dataType != null && itemType != null)
      throw new IllegalArgumentException(where + " has both data-type and item-type");
    if (dataType != null && MemoryProperty.MULTI_TYPES.contains(dataType)) {
      if ((componentItemType == null) == (componentDataType == null))
        throw new IllegalArgumentException(where + " needs one of component-item-type and component-data-type");
      if (componentDataType != null && !MemoryProperty.DATA_TYPES.contains(componentDataType))
        throw new IllegalArgumentException(where + " has an unknown component-data-type " + componentDataType);
      itemType = componentItemType;
    } else if (dataType != null && !MemoryProperty.DATA_TYPES.contains(dataType)) {
      throw new IllegalArgumentException(where + " has an unknown data-type " + dataType);
    }
    String values = emptyToNull(pElement.getAttribute("values"));
    List<String> cascade = Arrays.asList(pElement.getAttribute("cascade").split("\\s*,\\s*"));
    MemoryProperty property = new MemoryProperty(name, dataType, componentDataType, itemType,
        emptyToNull(pElement.getAttribute("repository")),
        "true".equals(pElement.getAttribute("required")) || "true".equals(pElement.getAttribute("id")),
        "true".equals(pElement.getAttribute("id")),
        cascade.contains("delete"),
        pElement.hasAttribute("default") ? pElement.getAttribute("default") : null,
        values == null ? null : Arrays.asList(values.split("\\s*,\\s*")),
        emptyToNull(pElement.getAttribute("reverse-property")), emptyToNull(pElement.getAttribute("key-property")));
    if ((property.mReverseProperty == null) != (property.mKeyProperty == null)
        || property.mReverseProperty != null && (!"map".equals(dataType) || property.mItemType == null
            || property.mRepositoryPath != null))
      throw new IllegalArgumentException(where + ": reverse-property and key-property go together, on a map"
          + " of items of the same repository");
    if (property.mIdProperty && !"string".equals(dataType))
      throw new IllegalArgumentException(where + " is an id property, so it must be a string");
    if (property.mDefault != null)
      property.defaultValue(); // checks the default converts
    return property;
  }

  /** Creates the listed items first, then sets their properties (so they may refer to each other). */
  private void addItems(List<Element> pAdds) throws RepositoryException {
    List<MemoryItem> created = new ArrayList<>();
    for (Element add : pAdds)
      created.add(createItem(emptyToNull(add.getAttribute("id")), required(add, "item-descriptor")));
    Map<String, MemoryItem> createdById = new LinkedHashMap<>();
    for (MemoryItem item : created)
      createdById.put(item.getDescriptor().getRoot().getItemDescriptorName() + "/" + item.getRepositoryId(), item);
    for (int i = 0; i < pAdds.size(); i++) {
      MemoryItem item = created.get(i);
      for (Element set : children(pAdds.get(i), "set-property")) {
        String name = required(set, "name");
        MemoryProperty property = item.getDescriptor().getProperty(name);
        if (property == null)
          throw new IllegalArgumentException(item + " has no property " + name);
        item.setPropertyValue(name, seedValue(property, set.getAttribute("value"), createdById));
      }
    }
    for (MemoryItem item : created)
      addItem(item);
  }

  private Object seedValue(MemoryProperty pProperty, String pText, Map<String, MemoryItem> pCreated)
      throws RepositoryException {
    if (pProperty.mDataType != null && "map".equals(pProperty.mDataType))
      throw new IllegalArgumentException("set-property can't fill the map property " + pProperty.mName);
    if (!pProperty.isMultiValued())
      return pProperty.isReference() ? seedItem(pProperty, pText.trim(), pCreated) : pText;
    List<Object> values = new ArrayList<>();
    for (String part : pText.split(","))
      if (!part.trim().isEmpty())
        values.add(pProperty.isReference() ? seedItem(pProperty, part.trim(), pCreated) : part.trim());
    return values;
  }

  private MemoryItem seedItem(MemoryProperty pProperty, String pId, Map<String, MemoryItem> pCreated)
      throws RepositoryException {
    if (pProperty.mRepositoryPath != null)
      throw new IllegalArgumentException("set-property can't refer to items of another repository: " + pProperty.mName);
    MemoryItemDescriptor target = getItemDescriptor(pProperty.mItemType);
    MemoryItem item = pCreated.get(target.getRoot().getItemDescriptorName() + "/" + pId);
    if (item == null)
      item = getItem(pId, pProperty.mItemType);
    if (item == null)
      throw new IllegalArgumentException("no " + pProperty.mItemType + " with id " + pId + " for " + pProperty.mName);
    return item;
  }

  private static List<Element> children(Element pParent, String pTag) {
    List<Element> result = new ArrayList<>();
    NodeList nodes = pParent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      if (node instanceof Element && (pTag == null || pTag.equals(((Element) node).getTagName())))
        result.add((Element) node);
    }
    return result;
  }

  private static String required(Element pElement, String pAttribute) {
    String value = pElement.getAttribute(pAttribute);
    if (value.isEmpty())
      throw new IllegalArgumentException("<" + pElement.getTagName() + "> needs a " + pAttribute + " attribute");
    return value;
  }

  private static String emptyToNull(String pValue) {
    return pValue == null || pValue.isEmpty() ? null : pValue;
  }

  @Override
  public String toString() {
    return "MemoryRepository[" + getRepositoryName() + "]";
  }
}
