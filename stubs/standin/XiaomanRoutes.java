/* Stand-in routes for XiaoMan; part of StandInServer. */
package standin;

class XiaomanRoutes implements StandInServer.Routes {

    @Override
    public String answer(StandInServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }
}
