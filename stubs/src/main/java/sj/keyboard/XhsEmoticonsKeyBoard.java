// Small working replacement for the XhsEmoticonsKeyboard library (sj.keyboard), written from the app's callers.
package sj.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat input bar under its content (the children from the layout): an emoji button that opens
 * a panel of emoji, a text field, and a send button. A picked emoji is typed into the field.
 */
public class XhsEmoticonsKeyBoard extends RelativeLayout {
    /** The emoji of the emoji set (com.sj.emoji), as text. */
    private static final String EMOJI = "🌙🌟🌹🌻🍁🍃🍺🎀🎁🎂🎅🏠🐱🐶👄👆👇👈👉👊👌👍👎👏👗👦👧👨👩👻👿💎💔💣💪📱🔍🕙😁😂😃😄😉😊😌😍😏😒😓😔😖😘😚😜😝😞😠😡😢😣😥😨😪😭😰😱😲😳😷🙏🚗☀☁☔☕⚡⚽✊✌❤";
    private final LinearLayout bottom;
    private final EditText etChat;
    private final Button btnSend;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottom = new LinearLayout(context);
        bottom.setId(View.generateViewId());
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final GridView panel = new GridView(context);
        TextView face = new TextView(context);
        face.setText("\uD83D\uDE0A");
        face.setTextSize(22);
        face.setPadding(16, 0, 16, 0);
        face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the panel's visibility flips here; the soft keyboard is neither hidden nor
                // shown, unlike XhsEmoticonsKeyBoard, which swaps the keyboard and the panel.
                panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        bar.addView(face);
        etChat = new EditText(context);
        bar.addView(etChat, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnSend = new Button(context);
        btnSend.setText("发送");
        bar.addView(btnSend);
        bottom.addView(bar);

        final List<String> emoji = new ArrayList<>();
        for (int i = 0; i < EMOJI.length(); i = EMOJI.offsetByCodePoints(i, 1)) {
            emoji.add(new String(Character.toChars(EMOJI.codePointAt(i))));
        }
        panel.setNumColumns(8);
        panel.setGravity(Gravity.CENTER);
        panel.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        panel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The emoji goes in as plain text, not as an image span as the library's emoticon
                // field shows it.
                etChat.getText().insert(Math.max(etChat.getSelectionStart(), 0), emoji.get(position));
            }
        });
        panel.setVisibility(GONE);
        bottom.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).addRule(ABOVE, bottom.getId());
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, lp);
    }

    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }
}
