// Stands in for the backend's joke list path (gold_coin/joke), paged over data/jokes.json.
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.G;

final class JokeRoutes {
    /** Same fields as the app's JokeBean; votes and favourite are kept on the phone. */
    static final class Joke {
        int id, label;
        String content, goodNum = "0", badNum = "0";
        boolean collect, clickGood, clickBad;
    }

    static void register(StandInServer s) {
        List<Joke> all = StandInServer.list(StandInServer.json("jokes.json"), Joke.class);
        s.route(G + "/joke", q -> new ArrayList<>(StandInServer.page(all, q.num("page", 1), q.num("pagesize", 10))));
    }
}
