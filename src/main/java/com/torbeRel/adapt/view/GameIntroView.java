package com.torbeRel.adapt.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.keymap.GameNameProvider;

/**
 * The START menu: the game's name, the intro items, the key-map info and three buttons: exit
 * (9201814), into or back (9201815) and more (9201816). intoMode, on the splash page, makes the
 * middle button "Into" the game, else "Back" to it.
 */
public class GameIntroView extends LinearLayout {
    final Context context;
    final boolean intoMode;
    final Button exitButton;
    final Button intoBackButton;
    final Button moreButton;
    private final LinearLayout items;
    private final TextView matchInfo;

    public GameIntroView(Context context, boolean intoMode) {
        super(context);
        this.context = context;
        this.intoMode = intoMode;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.rgb(20, 30, 50));

        TextView title = new TextView(context);
        title.setText(GameNameProvider.getGameName(context));
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        addView(title);

        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        addView(items);
        matchInfo = new TextView(context);
        matchInfo.setTextColor(Color.LTGRAY);
        addView(matchInfo);

        LinearLayout buttons = new LinearLayout(context);
        addView(buttons);
        exitButton = addButton(buttons, 9201814, "Exit", "game_intro_exit.png");
        intoBackButton = addButton(buttons, 9201815, intoMode ? "Into" : "Back",
                intoMode ? "game_intro_into.png" : "game_intro_back.png");
        moreButton = addButton(buttons, 9201816, "More", "game_intro_more.png");
    }

    private Button addButton(LinearLayout row, int id, String word, String image) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setFocusable(true);
        button.setBackgroundDrawable(DeviceUtils.loadDrawable(context, image));
        button.setOnFocusChangeListener(new GameIntroFocusListener(this));
        button.setOnKeyListener(new GameIntroKeyListener(this));
        row.addView(button);
        return button;
    }

    public void setGameIntroOnClickLsn(View.OnClickListener listener) {
        exitButton.setOnClickListener(listener);
        intoBackButton.setOnClickListener(listener);
        moreButton.setOnClickListener(listener);
    }

    public void addItem(String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        items.addView(item);
    }

    public void setMatchInfo(String text) {
        matchInfo.setText(text);
    }
}
