// Stand-in for the search module's atg.search.adapter.loader.command.AssignTopic: asks the engine to
// assign the loaded topics to the documents; its request is its TopicAssigner. Sent by the topic
// assembly stage after a topic set type is finished; goes to all the session's partitions.
package atg.search.adapter.loader.command;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.TopicAssigner;

public class AssignTopic extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private TopicAssigner mTopicAssigner;

  public void setTopicAssigner(TopicAssigner pTopicAssigner) { mTopicAssigner = pTopicAssigner; }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mTopicAssigner;
  }
}
