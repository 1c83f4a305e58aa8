// Stand-in for the search module's atg.search.adapter.loader.command.AddTopic: adds topics (TopicLoad request; type TOPIC_SET). The topic assembly stage holds AddTopic commands back and, when the topic set type is finished, sends one AddTopic with all their contents followed by an AssignTopic.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.TopicLoad;

public class AddTopic extends FileLoadCommand<TopicLoad> {
  private static final long serialVersionUID = 1L;

  public AddTopic() {
    super(CustomizationType.TOPIC_SET, new TopicLoad());
  }
}
