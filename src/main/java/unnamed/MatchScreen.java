/*
 * Draws the match screen's score bar and, when ball and bat sprites touch, turns the bowler frame
 * and shot type into a run or dismissal result. It then paints either the team card or the result
 * sprite with a touch prompt. updateAfterDelivery randomizes the bowler frame in the batting turn
 * or the computer's shot in the bowling turn, and drawMatchScreen reads those values on each
 * paint, writing animFrame and runsOnBall for drawDismissalAnimation to use. The score, wicket and
 * ball counters are plain fields read by other classes; reset clears them between innings, and
 * checkInningsEnd compares them with the overs choice and the stored target to start the result
 * phase. The static flags ballHit and inningsEnded choose which overlay, if any, is painted.
 */
package unnamed;

import DrateRio.ApplicationMidlet;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Holds one innings' score state for the match screen; a new instance starts with all eleven
 * batters marked not out.
 */
public final class MatchScreen
{

    /**
     * Source of the turn, team choices, overs choice, targets and the batting and bowling field
     * objects, all read and written on each paint; set once in the constructor.
     */
    private DrateRio.GameCanvas canvas;
    /**
     * Eleven names drawn top to bottom by drawPlayerList in the batting turn when teamChoice is 1;
     * the loop indexes 0 to 10, so this list must keep at least eleven entries.
     */
    private String[] indiaPlayers = {
        "S Dhavan",
        "G Gaumbhir",
        "V Sehvak",
        "V Kholi",
        "I Sarmaa",
        "Tandulkar",
        "R Ashvin",
        "MS Dhone",
        "Harbans",
        "Z Khann",
        "A Misra"
    };
    /**
     * Drawn in the batting turn when teamChoice is 2; like every list here it needs at least
     * eleven entries for the fixed loop in drawPlayerList.
     */
    private String[] southAfricaPlayers = {
        "KJ Abot",
        "HM Almaa",
        "Behraden",
        "H Dawid",
        "Q Kok",
        "Velers",
        "JP Dumpy",
        "F Plasis",
        "D Egar",
        "Irfan Tahor",
        "CA Inrgrama"
    };
    /**
     * Drawn in the batting turn when teamChoice is 3, with at least eleven entries required.
     */
    private String[] pakistanPlayers = {
        "Ushan ",
        " Abul Razac",
        "Abur Raman ",
        "Shehjad ",
        "Anar Ale ",
        "Assad Ale ",
        "Bhati ",
        "Hamad Azm ",
        "Sohil ",
        "Nazire",
        "Junid Kan"
    };
    /**
     * Drawn in the batting turn when teamChoice is 4, the last of the four batting-side lists.
     */
    private String[] australiaPlayers = {
        "Bailey",
        "Christian",
        "Coulter",
        "Cutting ",
        "Doherty ",
        "Faulkner ",
        "Ahmed ",
        "AJ Finch ",
        "BJ Haddin ",
        "Hazlewood",
        "Henriques"
    };
    /**
     * First of the four bowling-turn lists, drawn when opponentChoice is 1.
     */
    private String[] newZealandPlayers = {
        "Andorsen",
        "T Bolt ",
        "D Brcwell",
        "NT Broom ",
        "I Batlar ",
        "A Devcic ",
        "G Eliot ",
        "A Elis ",
        "J Frinklan",
        "P Faltan ",
        "MJ Guptill"
    };
    /**
     * Drawn in the bowling turn when opponentChoice is 2.
     */
    private String[] westIndiesPlayers = {
        "S Badre  ",
        "C Burnwel",
        "C Bagh ",
        "T Besti ",
        "D Braveo ",
        "M Braveo ",
        "J Charlies ",
        "N Donrine ",
        "F Edwaard ",
        "AS Flecer",
        "S Gabrel"
    };
    /**
     * Drawn in the bowling turn when opponentChoice is 3.
     */
    private String[] bangladeshPlayers = {
        "Razzak ",
        "Abul Hasan ",
        "Hossain",
        "Kapali ",
        "Haque ",
        "Sunny ",
        "Sunny ",
        "Reza ",
        "Islam ",
        "Siddique",
        "Mahmudullah"
    };
    /**
     * Drawn in the bowling turn when opponentChoice is 4.
     */
    private String[] zimbabwePlayers = {
        "Chakabva  ",
        "Chatara ",
        "Chibhabha ",
        "Chigumbura",
        "Coventry",
        "Cremer ",
        "Dabengwa",
        "Ervine ",
        "Jarvis ",
        "Maruma ",
        "Masakadza"
    };
    // ---- Auto-tracked scores/wickets ----
    public int[] batterScores = new int[11];
    /**
     * One entry per batting slot: 1 means not out and 0 means out, printed by drawPlayerList as
     * NOT OUT or OUT; markCurrentBatterOut clears slot wicketsFallen - 1.
     */
    private int[] notOutFlags = new int[11];
    /**
     * Bounds every loop over the two batter arrays, so it must not exceed their length of 11.
     */
    private int batterCount = 11;
    /**
     * Runs for the innings, shown before the slash on the score bar and compared with the target
     * by checkInningsEnd.
     */
    public int totalScore = 0;
    /**
     * Wickets down; reaching 10 ends the innings in checkInningsEnd, and it also picks the slot
     * that markCurrentBatterOut clears.
     */
    int wicketsFallen = 0;
    /**
     * Shown before the dot on the score bar; checkInningsEnd ends the innings when it equals
     * oversChoice.
     */
    int ballsBowled = 0;
    /**
     * Shown after the dot on the score bar. While ballHit and inningsEnded are false,
     * drawMatchScreen treats 0 or 6 as the cue for the team card and sets it back to 0, so a 6 is
     * shown for that one paint only.
     */
    int ballOutcome = 0;
    /**
     * Frame index of scoreSprite in drawDismissalAnimation. The outcome table sets 0 for one run,
     * 1 for two, 3 for four, 4 for six, 5 for out and 6 for caught; 7 is the start value and the
     * value reset restores.
     */
    int animFrame = 7;
    /**
     * Runs from the last contact: 0, 1, 2, 4 or 6 as chosen by the outcome table in
     * drawMatchScreen.
     */
    public int runsOnBall = 0;
    /**
     * Static, so every instance shares it. While true, drawMatchScreen paints no team card, result
     * sprite or touch prompt, and updateAfterDelivery marks the batting field finished only when
     * it is true and inningsEnded is false.
     */
    public static boolean ballHit = false;
    /**
     * Static like ballHit. In the batting turn it replaces the card or result sprite with a bare
     * touch prompt; in the bowling turn it stops the overlay from being drawn at all.
     */
    public static boolean inningsEnded = false;

    /**
     * Keeps a reference to the canvas and clears the batting card.
     */
    public MatchScreen(ApplicationMidlet midlet, DrateRio.GameCanvas canvas)
    {
        // Only the canvas is kept; every draw and turn check later goes through it.
        this.canvas = canvas;
        for (int i = 0; i < batterCount; i++)
        {
            batterScores[i] = 0;
            // Int arrays start at 0, which drawPlayerList would print as OUT, so every slot is set
            // to 1 here.
            notOutFlags[i] = 1;
        }
    }

    // ========== Delivery Result Handling ==========
    //
    // Called for each delivery: picks a random bowler frame or the
    // computer's shot, depending on whose turn it is.
    // ================================================

    public final void updateAfterDelivery()
    {
        // Batting turn: the frame chosen here is the row of the outcome table that drawMatchScreen
        // uses at the next bat-ball contact.
        if (canvas.turn == canvas.TURN_BATTING)
        {
            // Pick a random bowler frame
            Random random = new Random();
            // nextInt(6) yields 0 to 5, so the frame is 1 to 6, one for each bowler-frame block in
            // drawMatchScreen; a new Random is created on every call.
            canvas.battingField.bowlerFrame = random.nextInt(6) + 1;

            if (ballHit && !inningsEnded)
            {
                // Only after the ball has been hit and while the innings is still open is the
                // batting field flagged finished.
                canvas.battingField.finished = true;
            }
        }
        if (canvas.turn == canvas.TURN_BOWLING)
        {
            // Let the computer choose its shot
            canvas.bowlingField.shotType = BatterAnimator.randomLevel();
            // Runs after shotType is assigned so the bowling field's frames follow the newly
            // chosen shot.
            canvas.bowlingField.updateFrames();
        }
    }

    /**
     * Paints the result overlay: a panel image centered one score-image height above mid-screen,
     * then scoreSprite showing frame animFrame.
     */
    private void drawDismissalAnimation(Graphics graphics)
    {
        // Anchor 3 is HCENTER|VCENTER, so the given point is the panel's center.
        graphics.drawImage(DrateRio.GameCanvas.targetPanelImage, DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight / 2 - canvas.scoreImage.getHeight(), 3);
        // animFrame must be a valid frame of scoreSprite; it comes from the outcome table, or is 7
        // when no contact has set it since the last reset.
        DrateRio.GameCanvas.scoreSprite.setFrame(animFrame);
        // Centers the sprite horizontally and puts its top three quarters of its height above
        // mid-screen; a 40-pixel sprite on a 320-pixel screen gets y = 160 - 30 = 130.
        DrateRio.GameCanvas.scoreSprite.setPosition(DrateRio.GameCanvas.screenWidth / 2 - DrateRio.GameCanvas.scoreSprite.getWidth() / 2, DrateRio.GameCanvas.screenHeight / 2 - DrateRio.GameCanvas.scoreSprite.getHeight() * 3 / 4);
        DrateRio.GameCanvas.scoreSprite.paint(graphics);
    }

    public final void reset()
    {
        // Returns every counter and flag to its constructor state for a new innings; the canvas
        // and the name lists are kept.
        totalScore = 0;
        wicketsFallen = 0;
        ballsBowled = 0;
        animFrame = 7;
        // The statics are cleared too, because they are shared and a true value left from the last
        // innings would keep the touch overlay hidden.
        ballHit = false;
        inningsEnded = false;
        runsOnBall = 0;
        ballOutcome = 0;
        // Same reset of the batting card as the constructor: scores to 0 and every slot back to
        // not out.
        for (int i = 0; i < batterCount; i++)
        {
            batterScores[i] = 0;
            notOutFlags[i] = 1;
        }
    }

    final void markCurrentBatterOut()
    {
        // Marks the batter who fell last as out, so wicketsFallen must already count that wicket;
        // after the third wicket slot 2 becomes 0. At 0 wickets the index is -1 and the access
        // throws ArrayIndexOutOfBoundsException.
        notOutFlags[wicketsFallen - 1] = 0;
    }

    // ---- Delivery ----
    public final void drawMatchScreen(Graphics graphics)
    {
        // Paints the score bar and then, per turn, the target, the result of a bat-ball contact
        // and the continue overlay; besides drawing, it updates animFrame, runsOnBall, ballOutcome
        // and field state. The bar image is anchored BOTTOM|LEFT (36) at screen height minus 50,
        // shifted by layoutOffset, and the three strings below share that baseline.
        graphics.drawImage(canvas.scoreImage, 0, DrateRio.GameCanvas.screenHeight - 50 + DrateRio.GameCanvas.layoutOffset, 36);
        ///////////////////////////////// score card
        graphics.setColor(0, 0, 0);
        // Runs and wickets in black, bottom-left anchored a quarter of the way across the score
        // image, for example 45/3.
        graphics.drawString("" + totalScore + "/" + wicketsFallen, canvas.scoreImage.getWidth() / 4, DrateRio.GameCanvas.screenHeight - 50 + DrateRio.GameCanvas.layoutOffset, 36);
        graphics.setColor(255, 255, 255);
        // ballsBowled and ballOutcome in white at three quarters of the image width, for example
        // 2.4.
        graphics.drawString("" + ballsBowled + "." + ballOutcome, canvas.scoreImage.getWidth() * 3 / 4, DrateRio.GameCanvas.screenHeight - 50 + DrateRio.GameCanvas.layoutOffset, 36);
        // Anchor 40 is BOTTOM|RIGHT, so the overs choice ends at the image's right edge and, with
        // the previous string, reads like 2.4 /   5.
        graphics.drawString("/   " + canvas.oversChoice, canvas.scoreImage.getWidth(), DrateRio.GameCanvas.screenHeight - 50 + DrateRio.GameCanvas.layoutOffset, 40);

        // Batting turn: the outcome is read from battingField.bowlerFrame and
        // battingInput.shotType.
        if (canvas.turn == canvas.TURN_BATTING)
        {
            // Display target score
            if (canvas.secondInnings == 1)
            {
                graphics.setColor(0, 0, 0);
                // Anchor 24 is TOP|RIGHT, putting the text in the top-right corner; in the batting
                // turn the target shown is bowlingScore, the same value checkInningsEnd compares
                // against, and it appears only when secondInnings is exactly 1.
                graphics.drawString("Target Score:" + canvas.bowlingScore, DrateRio.GameCanvas.screenWidth, 0, 24);
            }
            /////////////////////////////// Ball Fielding////////////////////////////////////////////////////

            if (DrateRio.GameCanvas.ballSprite.collidesWith(DrateRio.GameCanvas.playerSprite, true))
            {
                // The check above is pixel-level. Hiding the ball matters because a MIDP Sprite
                // that is invisible never reports a collision, so this block runs once per contact
                // instead of on every paint.
                DrateRio.GameCanvas.ballSprite.setVisible(false); //when bat and ball collide
                // The contact point becomes the start of the shot: shotX takes the ball's x, and
                // shotY its base y minus the jump offset.
                canvas.battingField.shotX = canvas.battingField.ballX;
                canvas.battingField.shotY = canvas.battingField.ballBaseY - canvas.battingField.jumpOffset;
                // Console traces only; they do not affect play.
                System.out.println("collidsion");
                System.out.println("bowwler frame" + canvas.battingField.bowlerFrame);
                // Shot type 0 means no shot was played; it falls to the else branch, which shows
                // frame 5 (out).
                if (canvas.battingInput.shotType != 0)
                {
                    // inFlight is set for any nonzero shot type; a type above 6 matches no case
                    // below, so animFrame and runsOnBall keep their previous values.
                    canvas.battingField.inFlight = true;
                    // Outcome table: each bowler frame 1 to 6 maps shot types 1 to 6 to one
                    // result. Inside a frame each if tests a different shot type, so at most one
                    // fires and their order does not matter. For example, frame 1 with shot 2
                    // gives animFrame 3 and 4 runs.
                    if (canvas.battingField.bowlerFrame == 1)
                    {
                        // Frame 1 is the most generous: shots 1 to 3 give two, four and six, shot
                        // 4 is caught and shots 5 and 6 are out.
                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //Out

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //Out
                    }
                    // Frame 2: shot 1 gives one run, 2 gives two, 3 is caught, 4 and 5 are out and
                    // 6 gives four.
                    if (canvas.battingField.bowlerFrame == 2)
                    {
                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //Out

                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //Out
                    }

                    // Frame 3 has no boundary: shots 1 and 4 give one run, 2 and 5 give two, 6 is
                    // caught and 3 is out.
                    if (canvas.battingField.bowlerFrame == 3)
                    {
                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //Out
                    }

                    // Frame 4: shots 3 and 5 give one run, 4 gives two, and 1, 2 and 6 are out.
                    if (canvas.battingField.bowlerFrame == 4)
                    {
                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        } //OUT

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                    }

                    if (canvas.battingField.bowlerFrame == 4 && canvas.battingInput.shotType == 5)
                    {
                        System.out.println("1 run");
                        animFrame = 0;
                        runsOnBall = 1;
                    }  //One Run

                    // Frame 5: shots 1 and 2 give one run, 3 gives two, 4 is caught, 5 gives four
                    // and 6 gives six.
                    if (canvas.battingField.bowlerFrame == 5)
                    {
                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run
                    }

                    // Frame 6: shot 1 gives one run, 3 and 4 give two, 2 and 5 are caught and 6
                    // gives six.
                    if (canvas.battingField.bowlerFrame == 6)
                    {
                        if (canvas.battingInput.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.battingInput.shotType == 2)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.battingInput.shotType == 3)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 4)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.battingInput.shotType == 5)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.battingInput.shotType == 6)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run
                    }

                } //==================================================================================================
                else
                {
                    System.out.println("BOLD");
                    // For a delivery with no shot only the sprite frame is set; inFlight is not
                    // raised.
                    animFrame = 5;
                }
            }


            // The overlay below is drawn only while the ball has not been hit.
            if (!ballHit)
            {
                if (!inningsEnded)
                {
                    // A ballOutcome of 0 or 6 shows the team card instead of the result sprite; a
                    // 6 is brought back to 0 here.
                    if (ballOutcome == 0 || ballOutcome == 6)
                    {
                        // The game state changes to STATE_HELP only when Settings.instance exists;
                        // the card is drawn either way.
                        if (DrateRio.Settings.instance != null)
                        {
                            DrateRio.GameCanvas.gameState = DrateRio.GameCanvas.STATE_HELP;
                        }
                        // The card is drawn before ballOutcome is cleared, though drawPlayerList
                        // does not read it.
                        drawPlayerList(graphics);
                        ballOutcome = 0;
                        graphics.setColor(0, 0, 0);
                        // Anchor 33 is BOTTOM|HCENTER: the prompt is centered with its bottom 50
                        // pixels above the screen's bottom edge.
                        graphics.drawString("Touch To Continue", DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight - 50, 33);
                    }
                    else
                    {
                        // Any other ballOutcome shows the result sprite, with a white prompt 100
                        // pixels above the bottom so it clears the sprite.
                        drawDismissalAnimation(graphics);
                        graphics.setColor(255, 255, 255);
                        graphics.drawString("Touch To Continue", DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight - 100, 33);
                    }
                }
                else
                {
                    // Once the innings has ended, only a black prompt is painted in the batting
                    // turn.
                    graphics.setColor(0, 0, 0);
                    graphics.drawString("Touch To Continue", DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight - 100, 33);
                }
            }
        }

        else if (canvas.turn == canvas.TURN_BOWLING)
        {
            // Display target score on screen
            if (canvas.secondInnings == 1)
            {
                // In the bowling turn the target shown is battingScore, the mirror of the batting
                // branch.
                graphics.setColor(0, 0, 0);
                graphics.drawString("Target Score:" + canvas.battingScore, DrateRio.GameCanvas.screenWidth, 0, 24);
            }
            /////////////////////////////// Ball Fielding////////////////////////////////////////////////////
            if (DrateRio.GameCanvas.ballSprite.collidesWith(DrateRio.GameCanvas.playerSprite, true))
            {
                // Unlike the batting branch, contact here first flags BatterAnimator for a reset
                // and runs the canvas scoreboard's updateAfterDelivery; whatever shot that leaves
                // in bowlingField.shotType is the one scored below.
                BatterAnimator.resetPending = true;
                canvas.scoreboard.updateAfterDelivery();
                DrateRio.GameCanvas.ballSprite.setVisible(false); //when bat and ball collide
                // The hit point for this side comes from bowlingInput: ballTravel for x, and
                // ballRemaining minus the jump offset for y.
                canvas.bowlingInput.ballTravelX = canvas.bowlingInput.ballTravel;
                canvas.bowlingInput.ballTravelY = canvas.bowlingInput.ballRemaining - canvas.bowlingInput.jumpOffset;
                System.out.println("collidsion");
                System.out.println("bowwler frame" + canvas.bowlingInput.bowlerFrame);
                // Same table as the batting branch, keyed on bowlingInput.bowlerFrame and the
                // computer's bowlingField.shotType; the two copies give identical results, so a
                // change to one must be made to the other to keep both turns alike.
                if (canvas.bowlingField.shotType != 0)
                {
                    // As in the batting branch, any nonzero shot marks the ball in play, even one
                    // the table does not match.
                    canvas.bowlingInput.ballInPlay = true;
                    // Frame 1: shot 1 gives two, 2 four, 3 six, 4 is caught, 5 and 6 are out.
                    if (canvas.bowlingInput.bowlerFrame == 1)
                    {
                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                    }
                    // Frame 2: shot 1 one run, 2 two, 3 caught, 4 and 5 out, 6 four.
                    if (canvas.bowlingInput.bowlerFrame == 2)
                    {
                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                    }

                    // Frame 3: shots 1 and 4 one run, 2 and 5 two, 6 caught, 3 out.
                    if (canvas.bowlingInput.bowlerFrame == 3)
                    {
                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch Out

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("out");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                    }

                    // Frame 4: shots 3 and 5 one run, 4 two, and 1, 2 and 6 out.
                    if (canvas.bowlingInput.bowlerFrame == 4)
                    {
                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        } //OUT

                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("OUT");
                            animFrame = 5;
                            runsOnBall = 0;
                        }  //OUT
                    }

                    if (canvas.bowlingInput.bowlerFrame == 4 && canvas.bowlingField.shotType == 5)
                    {
                        System.out.println("1 run");
                        animFrame = 0;
                        runsOnBall = 1;
                    }  //One Run

                    // Frame 5: shots 1 and 2 one run, 3 two, 4 caught, 5 four, 6 six.
                    if (canvas.bowlingInput.bowlerFrame == 5)
                    {
                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("4 run");
                            animFrame = 3;
                            runsOnBall = 4;
                        }  //Four Run

                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run
                    }

                    // Frame 6: shot 1 one run, 3 and 4 two, 2 and 5 caught, 6 six.
                    if (canvas.bowlingInput.bowlerFrame == 6)
                    {
                        if (canvas.bowlingField.shotType == 1)
                        {
                            System.out.println("1 run");
                            animFrame = 0;
                            runsOnBall = 1;
                        }  //One Run

                        if (canvas.bowlingField.shotType == 2)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.bowlingField.shotType == 3)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 4)
                        {
                            System.out.println("2 run");
                            animFrame = 1;
                            runsOnBall = 2;
                        } //Two Run

                        if (canvas.bowlingField.shotType == 5)
                        {
                            System.out.println("catch");
                            animFrame = 6;
                            runsOnBall = 0;
                        }  //Catch

                        if (canvas.bowlingField.shotType == 6)
                        {
                            System.out.println("6 run");
                            animFrame = 4;
                            runsOnBall = 6;
                        }  //Six Run
                    }
                }

                //======================================================================================================
                else
                {
                    System.out.println("BOLD");
                    // A computer delivery with shot type 0 also shows frame 5.
                    animFrame = 5;
                }
            }

            // One combined test, unlike the batting branch: once the innings has ended nothing
            // more is drawn here, not even a prompt.
            if (!ballHit && !inningsEnded)
            {
                if (ballOutcome == 0 || ballOutcome == 6)
                {
                    // Show player list
                    if (DrateRio.Settings.instance != null)
                    {
                        DrateRio.GameCanvas.gameState = DrateRio.GameCanvas.STATE_HELP;
                    }
                    drawPlayerList(graphics);
                    // Same return of 6 to 0 as in the batting branch.
                    ballOutcome = 0;
                    graphics.setColor(0, 0, 0);
                    graphics.drawString("Touch To Continue", DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight - 50, 33);
                }
                else
                {
                    // Show dismissal animation
                    drawDismissalAnimation(graphics);
                    // Same white prompt placement as the batting branch, 100 pixels above the
                    // bottom.
                    graphics.setColor(255, 255, 255);
                    graphics.drawString("Touch To Continue", DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight - 100, 33);
                }
            }
        }
    }


    // ========== Player / Batter List Display ==========
    //
    // Draws the names of the selected team with each batter's
    // score and whether he is out.
    // ================================================

    public final void drawPlayerList(Graphics graphics)
    {
        // Paints carSprite at (0, 160) with frame teamChoice - 1 and carSpriteAlt at (120, 160)
        // with frame opponentChoice - 1, so a choice of 1 shows frame 0; each choice must fall
        // within its sprite's frame count. Then come a centered panel and eleven rows of name,
        // score and status.
        DrateRio.GameCanvas.carSprite.setFrame(canvas.teamChoice - 1);
        DrateRio.GameCanvas.carSprite.setPosition(0, 160);
        DrateRio.GameCanvas.carSprite.paint(graphics);
        DrateRio.GameCanvas.carSpriteAlt.setFrame(canvas.opponentChoice - 1);
        DrateRio.GameCanvas.carSpriteAlt.setPosition(120, 160);
        DrateRio.GameCanvas.carSpriteAlt.paint(graphics);
        // Panel centered on screen (anchor 3), drawn before the text so the rows sit on top of it.
        graphics.drawImage(DrateRio.GameCanvas.backPanelImage, DrateRio.GameCanvas.screenWidth / 2, DrateRio.GameCanvas.screenHeight / 2, 3);
        graphics.setColor(0, 0, 0);
        // In the name loops ySpacing is the row counter and idx the y coordinate; after the names
        // ySpacing is reused as the y for the score column.
        int ySpacing;
        int idx;
        // Names come from teamChoice in the batting turn and opponentChoice in the bowling turn; a
        // choice outside 1 to 4 draws no names, but the score and status columns are still drawn.
        if (canvas.turn == canvas.TURN_BATTING)
        {
            // Show the player names of the selected team
            if (canvas.teamChoice == 1)
            {
                // The first row sits three default-font heights down; with a 15-pixel font the
                // rows fall at y 45, 60, and so on up to 195.
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    // Anchor 20 is TOP|LEFT, so names start at the screen's left edge.
                    graphics.drawString("" + indiaPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.teamChoice == 2)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + southAfricaPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.teamChoice == 3)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + pakistanPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.teamChoice == 4)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + australiaPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }
        }
        else if (canvas.turn == canvas.TURN_BOWLING)
        {
            // Show the player names of the selected team
            if (canvas.opponentChoice == 1)
            {
                // The bowling turn uses the second set of four lists, chosen by opponentChoice.
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + newZealandPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.opponentChoice == 2)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + westIndiesPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.opponentChoice == 3)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + bangladeshPlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

            else if (canvas.opponentChoice == 4)
            {
                idx = Font.getDefaultFont().getHeight() * 3;
                for (ySpacing = 0; ySpacing < 11; ySpacing++)
                {
                    graphics.drawString("" + zimbabwePlayers[ySpacing], 0, idx, 20);
                    idx += Font.getDefaultFont().getHeight();
                }
            }

        }
        // Restarts at the first row so each score lines up with the name on the same row.
        ySpacing = Font.getDefaultFont().getHeight() * 3;

        // Display score values
        for (int i = 0; i < batterCount; i++)
        {
            // Anchor 24 (TOP|RIGHT) right-aligns each score against the screen's right edge.
            graphics.drawString("" + batterScores[i], DrateRio.GameCanvas.screenWidth, ySpacing, 24);
            ySpacing += Font.getDefaultFont().getHeight();
        }

        // The status column also starts at the first row.
        int yStart = Font.getDefaultFont().getHeight() * 3;
        // Display status: NOT OUT or OUT
        for (int i = 0; i < batterCount; i++)
        {
            // A flag of 1 prints NOT OUT; any other value, including the 0 set by
            // markCurrentBatterOut, prints OUT.
            if (notOutFlags[i] == 1)
            {
                // Anchor 17 is TOP|HCENTER, centering the status at mid-screen.
                graphics.drawString("NOT OUT", DrateRio.GameCanvas.screenWidth / 2, yStart, 17);
            }
            else
            {
                graphics.drawString("OUT", DrateRio.GameCanvas.screenWidth / 2, yStart, 17);
            }
            yStart += Font.getDefaultFont().getHeight();
        }
    }

    public final void checkInningsEnd()
    {
        // innings finished when 10 wickets are down or all overs are bowled
        if (wicketsFallen == 10 || ballsBowled == canvas.oversChoice)
        {
            // Starts the result phase when the innings is over: 10 wickets, ballsBowled equal to
            // oversChoice, or, once secondInnings is above 0, the side now in reaching its target.
            // The wicket and ball limits are tested first and apply in either innings; the if/else
            // chain calls beginResultPhase at most once per check.
            canvas.beginResultPhase();
        }
        else if (canvas.secondInnings > 0)
        {
            // Check if the chasing team has overtaken the target
            System.out.println("total Socre " + totalScore);
            // Console traces of the two stored targets; they do not affect the result.
            System.out.println("target Socre" + canvas.battingScore);
            System.out.println("target Socre11" + canvas.bowlingScore);
            // In the batting turn the target is bowlingScore, the value shown as Target Score
            // during batting.
            if (canvas.turn == canvas.TURN_BATTING)
            {
                // For ints, totalScore > target - 1 is the same as totalScore >= target; a target
                // of 120 ends the chase at 120 runs (120 > 119), not at 119.
                if (totalScore > canvas.bowlingScore - 1)
                {
                    canvas.beginResultPhase();
                }
            }
            else if (canvas.turn == canvas.TURN_BOWLING)
            {
                // The bowling turn applies the same test against battingScore.
                if (totalScore > canvas.battingScore - 1)
                {
                    canvas.beginResultPhase();
                }
            }

        }

    }


}
