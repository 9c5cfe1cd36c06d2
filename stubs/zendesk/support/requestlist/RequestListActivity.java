// Stand-in for the Zendesk Support SDK's request-list screen: lists the user's requests that the
// Support stand-in holds, newest first, with their status.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.ProviderStore;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Rows in this stub take no tap action, whereas the SDK's request list opens the conversation of
 * the request that is tapped.
 */
public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        ProviderStore store = Support.INSTANCE.provider();
        if (store == null) {
            addText(list, "Support is not set up");
            return;
        }
        store.requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                if (requests.isEmpty()) {
                    addText(list, "No requests");
                }
                for (int i = requests.size() - 1; i >= 0; i--) {
                    addText(list, requests.get(i).getStatus() + ": " + requests.get(i).getDescription());
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                addText(list, error.getReason());
            }
        });
    }

    private void addText(LinearLayout list, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        list.addView(view);
    }

    public static class Builder {

        public void show(Context context) {
            Intent intent = new Intent(context, RequestListActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
