package com.example.final_project;

/**
 * Opened when the fight times out with health left. Shows WinLosePage's screen under its own title.
 */
public class LosePage extends WinLosePage {
}
