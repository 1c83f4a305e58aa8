// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.CollectionWrapper: the
// live view a bean returns for a multi-valued property. Changes made through it go straight into
// the repository item (ListWrapper, SetWrapper; MapWrapper for maps).
package atg.repository.tojava.runtime;

import java.util.Collection;

public interface CollectionWrapper extends Collection<Object> {
}
