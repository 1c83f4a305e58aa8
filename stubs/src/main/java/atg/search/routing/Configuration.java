// Stand-in for the routing system's atg.search.routing.Configuration: the routing system's
// configuration component. The module only holds a reference to it (ServiceFactory's
// routingConfiguration property) and reads nothing from it, so it has no properties here.
package atg.search.routing;

import atg.nucleus.GenericService;

public class Configuration extends GenericService {
}
